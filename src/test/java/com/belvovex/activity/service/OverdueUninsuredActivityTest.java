/*
 * Logs in as the maintenance admin and opens the overdue list. It checks that the list holds
 * exactly one elevator, and that the first row's texts give project, internal number, elevator
 * number, customer and overdue days.
 */
package com.belvovex.activity.service;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class OverdueUninsuredActivityTest extends AppTest {

    @Test
    public void listsTheCompanysOverdueElevators() {
        loginAs("13800000001", "admin123");
        OverdueUninsuredActivity activity = Robolectric.buildActivity(OverdueUninsuredActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The rows come from a network load, so the list is polled until it has rows.
        waitUntil(() -> hasRows(list));
        // only 100002 is past its half-month maintenance (seed: last one 20 days ago)
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("天府花园小区", "1/1/2", "电梯编号：100002", "客户名称：天府花园物业"),
                texts(list.getChildAt(0)).subList(0, 4));
        // The overdue value is 5, which is 20 days since the last maintenance minus the 15-day
        // half-month cycle. Index 4 of the row is skipped.
        assertEquals("逾期时间：5", texts(list.getChildAt(0)).get(5));
    }
}
