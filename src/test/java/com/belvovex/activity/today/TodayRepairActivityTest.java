/*
 * Checks today's repair requests for the super user. Two rows give, in order, elevator number,
 * status, maintenance company, reporter and phone. A second test rebinds row 0 with an empty
 * TodayRepairEntity and expects an empty status.
 */
package com.belvovex.activity.today;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.bean.TodayRepairEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TodayRepairActivityTest extends AppTest {

    @Test
    public void repairListShowsTodaysRequests() {
        loginAs("13800000003", "super123");
        TodayRepairActivity activity = Robolectric.buildActivity(TodayRepairActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("[电梯编号：100001, 申报中, 维保单位：蓓维电梯维保工程有限公司, 报修人：刘洋, 报修人电话：13800000011, "
                        + "电梯编号：200001, 处理中, 维保单位：锦城电梯维修保养有限公司, 报修人：周敏, 报修人电话：13800000012]",
                texts(list).toString());
    }

    @Test
    public void aRequestWithoutStatusShowsNoStatus() {
        loginAs("13800000003", "super123");
        TodayRepairActivity activity = Robolectric.buildActivity(TodayRepairActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);
        // Row 0 showed a status before the rebind, so the empty string proves the status view is
        // cleared and does not keep the old value.
        assertEquals("", texts(rebind(list, 0, new TodayRepairEntity())).get(1));
    }
}
