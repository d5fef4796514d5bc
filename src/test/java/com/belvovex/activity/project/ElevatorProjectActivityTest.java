/*
 * Checks the project statistics for a supervisor: eight count tiles with labels and counts.
 * Tapping the seventh tile opens the details screen with a two-row ranking by elevator count.
 */
package com.belvovex.activity.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.details.ElevatorProjectDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A tall screen lets all eight tiles be laid out, which the wait on child count needs.
 */
@Config(qualifiers = "h1600dp")
public class ElevatorProjectActivityTest extends AppTest {

    @Test
    public void projectCountsOpenTheirRanking() {
        loginAs("13800000003", "super123");
        ElevatorProjectActivity activity = Robolectric.buildActivity(ElevatorProjectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 8);
        assertEquals("[辖区电梯项目总数, 4个, 一级维保项目, 1个, 二级维保项目, 1个, 三级维保项目, 1个, 四级维保项目, 1个, "
                + "电梯物联网, 2个, 电梯综合险, 2个, 电梯责任险, 2个]", texts(list).toString());

        list.getChildAt(6).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElevatorProjectDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent so the details screen gets the extras the tile set.
        ElevatorProjectDetailsActivity details = Robolectric.buildActivity(ElevatorProjectDetailsActivity.class, next).setup().get();
        RecyclerView ranking = details.findViewById(R.id.recycler_view);
        waitUntil(() -> ranking.getChildCount() == 2);
        // Each ranking row gives position, project and elevator count.
        assertEquals("[1, 天府花园小区, 2台, 2, 蜀都大厦, 1台]", texts(ranking).toString());
    }
}
