/*
 * Follows an offline maintenance record from creation to upload. With the backend stopped, a
 * quarterly electronic checklist is built from the cached elevator and a built-in item list, then
 * signed and saved locally. Back online, a second saved record for another elevator is added. Both
 * are submitted from the local-records screen almost at once, and only the finished one may leave
 * storage and the list. The uploaded order is then found in the backend's store with its 13 items,
 * the signature file and conditions tied to the order id.
 */
package com.belvovex.activity.local;

import static com.belvovex.activity.maintain.MaintainListActivityTest.adapter;
import static com.belvovex.activity.maintain.MaintainListActivityTest.dialogView;
import static com.belvovex.activity.maintain.MaintainListActivityTest.item;
import static com.belvovex.activity.maintain.MaintainListActivityTest.locateAt;
import static com.belvovex.activity.maintain.MaintainListActivityTest.openChecklist;
import static com.belvovex.activity.maintain.MaintainListActivityTest.row;
import static com.belvovex.activity.maintain.MaintainListActivityTest.signByHand;
import static com.belvovex.activity.maintain.MaintainListActivityTest.stored;
import static com.belvovex.activity.maintain.MaintainListActivityTest.storedSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvovex.R;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.activity.maintain.MaintainListActivity;
import com.belvovex.backend.BackendServer;
import com.belvovex.bean.local.MaintainLocalEntity;
import com.belvovex.bean.table.MaintainInfoManager;
import com.belvovex.bean.table.MaintainLocalManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

public class MaintainLocalActivityTest extends AppTest {

    @Test
    public void offlineRecordIsListedUploadedAndDeleted() throws IOException {
        loginAs("13800000002", "staff123");
        locateAt(30.57, 104.06);
        Robolectric.buildActivity(MaintainHomeActivity.class).setup();
        // The home screen's refresh must fill the cache first, because the offline checklist is
        // built from it.
        waitUntil(() -> MaintainInfoManager.getInstance().searchData("100001").size() == 1);

        // 断网：清单取自本地缓存的电梯和内置的季度保清单，只能保存到本地
        BackendServer.stop();
        MaintainListActivity list = openChecklist("100001", R.id.tv_quarter_maintain, R.id.tv_electron_maintain);
        // 13 is the size of the built-in quarterly list, and the uploaded order is later checked
        // for the same count.
        assertEquals(13, adapter(list).getData().size());
        row(list, "维保人员").findViewById(R.id.img_pic).performClick();
        signByHand(list);
        list.findViewById(R.id.text_more).performClick();
        waitUntil(() -> dialogView(list, R.id.tv_fine) != null);
        // Confirming with no server reachable gives the saved-locally toast, and the checklist
        // closes.
        dialogView(list, R.id.tv_fine).performClick();
        waitUntil(list::isFinishing);
        assertEquals("已保存到本地", ShadowToast.getTextOfLatestToast());

        // 联网后在维保暂存里上传
        BackendServer.start();
        // The test logs in again after the restart before using the network.
        loginAs("13800000002", "staff123");
        // 另一台电梯的第二条暂存
        MaintainLocalEntity first = MaintainLocalManager.getInstance().getAllData().get(0);
        MaintainLocalEntity second = new MaintainLocalEntity();
        second.setElevatorNum("100003");
        second.setElevatorId("");
        second.setMaintainType(first.getMaintainType());
        second.setDetails(first.getDetails());
        second.setParams(first.getParams());
        MaintainLocalManager.getInstance().insertData(second);
        MaintainHomeActivity home = Robolectric.buildActivity(MaintainHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_wb_save).performClick();
        MaintainLocalActivity local = next(home);
        RecyclerView rv = local.findViewById(R.id.recycler_view);
        waitUntil(() -> rv.getChildCount() == 2);
        // Each row shows the elevator number, a submit button and the type label, in that order.
        assertEquals(Arrays.asList("电梯编号：100001", "提交", "季度保"), texts(rv.getChildAt(0)));
        // 一条的上传提交还没走完时点另一条：另一条等着，不被前一条的结果删掉
        rv.getChildAt(0).findViewById(R.id.tv_submit_maintain).performClick();
        // The second tap comes before the first upload completes, so the first result must remove
        // only its own record.
        rv.getChildAt(1).findViewById(R.id.tv_submit_maintain).performClick();
        waitUntil(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // One record remains, and it must be 100003 both in storage and in the adapter, so the
        // deletion hit the record that finished.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("100003", MaintainLocalManager.getInstance().getAllData().get(0).getElevatorNum());
        assertEquals("100003", ((MaintainLocalEntity) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0)).getElevatorNum());

        // The order for elevator e1 that is waiting for check is the one uploaded from record
        // 100001.
        JsonObject order = stored("orders").stream().filter(o -> "e1".equals(o.get("elevatorId").getAsString())
                && "WAITING_CHECK".equals(o.get("status").getAsString())).findFirst().get();
        assertEquals("QUARTER", order.get("maintainType").getAsString());
        JsonArray details = order.getAsJsonArray("details");
        assertEquals(13, details.size());
        // A non-zero stored size for the signer item's result shows the signature image itself was
        // uploaded.
        assertTrue(storedSize(item(details, "维保人员").get("result").getAsString()) > 0);
        // The conditions block must point back to its own order's id.
        assertEquals(order.get("id").getAsString(), order.getAsJsonObject("conditions").get("maintainId").getAsString());
    }
}
