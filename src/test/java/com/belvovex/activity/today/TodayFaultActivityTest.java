/*
 * Checks today's fault list for the super user. There are two rows, each adding five texts to the
 * flattened list, so the second row begins at index 5.
 */
package com.belvovex.activity.today;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class TodayFaultActivityTest extends AppTest {

    @Test
    public void faultListShowsTodaysFaults() {
        loginAs("13800000003", "super123");
        TodayFaultActivity activity = Robolectric.buildActivity(TodayFaultActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waiting on the child count ensures both rows are bound before any text is read.
        waitUntil(() -> list.getChildCount() == 2);
        List<String> rows = texts(list);
        assertEquals("电梯编号：100002", rows.get(0));
        assertEquals("已派单", rows.get(1));
        assertEquals("故障情况：困人故障", rows.get(3));
        assertEquals("电梯编号：200001", rows.get(5));
        assertEquals("处理完成", rows.get(6));
        assertEquals("故障情况：开关门故障", rows.get(8));
    }
}
