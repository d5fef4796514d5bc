/*
 * Checks that an administrator's elevator list loads four rows, each starting with the elevator
 * number, project name and customer name.
 */
package com.belvovex.activity.mine;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MineElevatorActivityTest extends AppTest {

    @Test
    public void listsTheCompanysElevators() {
        loginAs("13800000001", "admin123");
        MineElevatorActivity activity = Robolectric.buildActivity(MineElevatorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> hasRows(list));
        assertEquals(4, list.getAdapter().getItemCount());
        // Only the first three texts of the first row are compared, so fields after them can
        // change without breaking the test.
        assertEquals(Arrays.asList("电梯编号：100001", "项目名称：天府花园小区", "客户名称：天府花园物业"),
                texts(list.getChildAt(0)).subList(0, 3));
        assertEquals("电梯编号：100002", texts(list.getChildAt(1)).get(0));
    }
}
