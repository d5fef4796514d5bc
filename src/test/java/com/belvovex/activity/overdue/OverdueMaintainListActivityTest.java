/*
 * Checks that sending a notice for an overdue order changes its button and status texts, and that
 * the change is kept. A fresh screen must show the first row as sent while the second still offers
 * to send. The open helper waits until the list has the given number of laid-out children.
 */
package com.belvovex.activity.overdue;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OverdueMaintainListActivityTest extends AppTest {

    private static OverdueMaintainListActivity open(int rows) {
        OverdueMaintainListActivity activity = Robolectric.buildActivity(OverdueMaintainListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Counts laid-out children, not adapter items, so all expected rows must be on screen.
        waitUntil(() -> list.getChildCount() == rows);
        return activity;
    }

    private static String notify(OverdueMaintainListActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_notify)).getText().toString();
    }

    @Test
    public void noticeMarksTheRowAndIsStored() {
        loginAs("13800000003", "super123");
        OverdueMaintainListActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("发送通知", notify(activity, 0));

        list.getChildAt(0).findViewById(R.id.tv_notify).performClick();
        waitUntil(() -> "已发送".equals(notify(activity, 0)));
        assertEquals("发送通知成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已处理", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        // A new activity loads the list again, so the sent state must come from storage.
        OverdueMaintainListActivity again = open(2);
        assertEquals("已发送", notify(again, 0));
        assertEquals("发送通知", notify(again, 1));
    }
}
