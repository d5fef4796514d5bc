/*
 * Checks the finished-maintenance list built from seed data. It expects two rows, newest first,
 * each with title, type, customer, finish and maintenance dates and review state. It also checks
 * the fallback text shown when a row has no maintenance type.
 */
package com.belvovex.activity.mine;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.bean.MineHasDoneEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.Arrays;

public class MineHasDoneActivityTest extends AppTest {

    @Test
    public void listsDoneMaintenanceLatestFirst() {
        loginAs("13800000001", "admin123");
        MineHasDoneActivity activity = Robolectric.buildActivity(MineHasDoneActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> hasRows(list));
        assertEquals(2, list.getAdapter().getItemCount());
        // done 5 days ago (seed)
        String done = LocalDate.now().minusDays(5).toString();
        assertEquals(Arrays.asList("天府花园小区-100001-1/1/1", "半月保", "客户名称：天府花园物业",
                "完成时间：" + done, "维保时间：" + done, "已审核"), texts(list.getChildAt(0)));
        assertEquals("待审核", texts(list.getChildAt(1)).get(5));
    }

    @Test
    public void doneWorkWithoutMaintenanceTypeShowsNone() {
        loginAs("13800000001", "admin123");
        MineHasDoneActivity activity = Robolectric.buildActivity(MineHasDoneActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> hasRows(list));
        // Rebinding row 0 with an empty entity checks the adapter's missing-type text without
        // needing a seed record that lacks one.
        assertEquals("无", texts(rebind(list, 0, new MineHasDoneEntity())).get(1));
    }
}
