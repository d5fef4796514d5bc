/*
 * Checks the pending work-order list for an administrator: two seeded orders show number, start
 * button, type and project. Starting the first one must open MaintainListActivity with the order
 * id, elevator number and type code as extras.
 */
package com.belvovex.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.maintain.MaintainListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MineUoComeActivityTest extends AppTest {

    @Test
    public void listsPendingWorkOrdersAndStartsOne() {
        loginAs("13800000001", "admin123");
        MineUoComeActivity activity = Robolectric.buildActivity(MineUoComeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> hasRows(list));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("电梯编号：100001", "开始维保", "半月保", "项目名称：天府花园小区"),
                texts(list.getChildAt(0)).subList(0, 4));
        assertEquals(Arrays.asList("电梯编号：100003", "开始维保", "季度保"), texts(list.getChildAt(1)).subList(0, 3));

        list.getChildAt(0).findViewById(R.id.tv_start_maintain).performClick();
        // Robolectric only records the start, so the intent is read back instead of a screen being
        // built.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintainListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mo1", next.getStringExtra("key_params_1"));
        assertEquals("100001", next.getStringExtra("key_params_2"));
        // The third key is kay_params_3, unlike the first two.
        assertEquals("HALF_MONTH", next.getStringExtra("kay_params_3"));
    }
}
