package com.belvovex.activity.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.util.TimeUtil;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TodayComplaintActivityTest extends AppTest {

    @Test
    public void complaintRowOpensItsDetail() {
        // 种子里的投诉在 30 分钟前，须落在今天
        Assume.assumeTrue(System.currentTimeMillis() - TimeUtil.getDayStart() > 31 * 60 * 1000L);
        loginAs("13800000003", "super123");
        TodayComplaintActivity activity = Robolectric.buildActivity(TodayComplaintActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("[电梯编号：100001, 维保单位：蓓维电梯维保工程有限公司, 投诉人：张先生, 投诉电话：13800000005]",
                texts(list).toString());

        list.getChildAt(0).performClick();
        DialogFragment dialog = shownDialog(activity);
        assertEquals("电梯运行时抖动明显", ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());
        dialog.requireView().findViewById(R.id.img_close).performClick();
        assertNull(shownDialog(activity));
    }
}
