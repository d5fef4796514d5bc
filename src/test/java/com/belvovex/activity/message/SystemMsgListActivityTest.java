/*
 * Drives the tourist home screen through the message tab into the system message list twice: once
 * with nothing stored, where the list shows its empty text, and once after a push broadcast, where
 * the stored message appears. The list activity is built anew for the second look, so it reads the
 * local store when it is created and is not expected to refresh. Two helpers find the message
 * fragment's view among the home screen's fragments and turn a tap on its entry into a built list
 * activity.
 */
package com.belvovex.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.home.TouristHomeActivity;
import com.belvovex.bean.table.SystemMsgManager;
import com.belvovex.fragment.message.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class SystemMsgListActivityTest extends AppTest {

    /** 消息页 → 系统消息：没有消息时显示空视图；推送到达后存入本地并列出 */
    @Test
    public void pushIsStoredAndListedFromMessageTab() {
        loginAs("13800000005", "tourist123");
        TouristHomeActivity home = Robolectric.buildActivity(TouristHomeActivity.class).setup().get();
        home.findViewById(R.id.rb_message).performClick();
        // The message fragment exists only after the tab is tapped, and openList needs its view.
        waitUntil(() -> messageView(home) != null);

        SystemMsgListActivity empty = openList(home);
        waitUntil(() -> texts(empty.findViewById(R.id.recycler_view)).contains("暂无数据"));

        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps delivery inside this app, and the extras carry the message id, title
        // and body that should be stored.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory("com.belvovex")
                .setPackage(app.getPackageName()).putExtra("msg_id", "m-1").putExtra("notification_id", 7)
                .putExtra("title", "维保提醒").putExtra("content", "电梯 100001 的半月保将于明天到期"));
        waitUntil(() -> SystemMsgManager.getInstance().searchAll().size() == 1);

        SystemMsgListActivity list = openList(home);
        waitUntil(() -> texts(list.findViewById(R.id.recycler_view)).contains("维保提醒"));
        List<String> shown = texts(list.findViewById(R.id.recycler_view));
        assertTrue(shown.contains("电梯 100001 的半月保将于明天到期"));
        assertEquals("m-1", SystemMsgManager.getInstance().searchAll().get(0).getMsgId());
    }

    private static View messageView(TouristHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f.getView();
        }
        return null;
    }

    private static SystemMsgListActivity openList(TouristHomeActivity home) {
        messageView(home).findViewById(R.id.ll_msg).performClick();
        // Under Robolectric the tap only records the intent, so the list activity is then built
        // from that intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SystemMsgListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SystemMsgListActivity.class, intent).setup().get();
    }
}
