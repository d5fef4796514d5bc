/*
 * Checks the repair statistics list for the maintenance admin. It holds three repairs, latest
 * first, and each row starts with project, status, elevator number, internal number and customer
 * texts. A second test rebinds a row with an empty RepairStatisticsEntity and checks that a
 * missing status shows the not-submitted label.
 */
package com.belvovex.activity.statistics;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.bean.RepairStatisticsEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class RepairStatisticsActivityTest extends AppTest {

    @Test
    public void listsTheCompanysRepairsLatestFirst() {
        loginAs("13800000001", "admin123");
        RepairStatisticsActivity activity = Robolectric.buildActivity(RepairStatisticsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> hasRows(list));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("项目名称：天府花园小区", "未提交审核", "电梯编号：100001", "内编号：1/1/1", "客户名称：天府花园物业"),
                texts(list.getChildAt(0)).subList(0, 5));
        // The second row carries a different status label from the first, so the status text
        // follows each record's own status.
        assertEquals(Arrays.asList("项目名称：锦江商务中心", "审核中", "电梯编号：100003"), texts(list.getChildAt(1)).subList(0, 3));
    }

    @Test
    public void aRepairWithoutStatusShowsNotSubmitted() {
        loginAs("13800000001", "admin123");
        RepairStatisticsActivity activity = Robolectric.buildActivity(RepairStatisticsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> hasRows(list));
        // Row 1 showed a different status before the rebind, so the expected label can only come
        // from the empty entity, not from what the row held.
        assertEquals("未提交审核", texts(rebind(list, 1, new RepairStatisticsEntity())).get(1));
    }
}
