/*
 * Exercises the maintenance-statistics screen, a ViewPager of MaintainStatisticsFragment pages,
 * one per work-order type named by the key_params_1 argument. tab() finds a page's list by that
 * argument and returns null while the page is not attached, so tests can wait for pages to be
 * built. One test walks the tabs and back to show that a page is recreated and reloads. The other
 * rebinds rows with sparse entities to check that nothing of the earlier record stays in the row.
 */
package com.belvovex.activity.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.bean.MaintainStatisticsEntity;
import com.belvovex.fragment.statistics.MaintainStatisticsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MaintainStatisticsActivityTest extends AppTest {

    /**
     * Only fragments currently in the activity's manager are searched, so a page the pager has not
     * built, or has dropped, yields null.
     */
    static RecyclerView tab(MaintainStatisticsActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MaintainStatisticsFragment && type.equals(f.requireArguments().getString("key_params_1"))) {
                return f.requireView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    @Test
    public void eachTabListsTheCompanysWorkOrdersOfItsType() {
        loginAs("13800000001", "admin123");
        MaintainStatisticsActivity activity = Robolectric.buildActivity(MaintainStatisticsActivity.class).setup().get();
        RecyclerView halfMonth = tab(activity, "HALF_MONTH");
        waitUntil(() -> hasRows(halfMonth));
        assertEquals(3, halfMonth.getAdapter().getItemCount());
        // subList(1, 5) skips the row's first text, the date label.
        assertEquals(Arrays.asList("待提交", "电梯编号：100001", "客户：天府花园物业", "项目：天府花园小区 1/1/1"),
                texts(halfMonth.getChildAt(0)).subList(1, 5));
        assertEquals("已审核", texts(halfMonth.getChildAt(1)).get(1));

        // tapTabs taps the named tabs in turn, and landing on the third tab makes the pager's
        // current item 2.
        tapTabs(activity, "季度保", "半年保");
        waitUntil(() -> ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem() == 2
                && tab(activity, "HALF_YEAR") != null);
        RecyclerView halfYear = tab(activity, "HALF_YEAR");
        // An empty result for this type shows the empty-state text inside the list.
        waitUntil(() -> texts(halfYear).contains("暂无数据"));

        // on to the last tab and back: the first page is built again and loads its list again
        tapTabs(activity, "年保", "半月保");
        // Both the page and its rows are polled for, because the first page was dropped while away
        // and must be built and loaded again.
        waitUntil(() -> tab(activity, "HALF_MONTH") != null && hasRows(tab(activity, "HALF_MONTH")));
        assertEquals(3, tab(activity, "HALF_MONTH").getAdapter().getItemCount());
        // A different RecyclerView instance proves the page was rebuilt rather than kept.
        assertNotSame(halfMonth, tab(activity, "HALF_MONTH"));
    }

    @Test
    public void aRowBoundAgainWithoutElevatorOrStatusShowsNoneOfTheRecordBefore() {
        loginAs("13800000001", "admin123");
        MaintainStatisticsActivity activity = Robolectric.buildActivity(MaintainStatisticsActivity.class).setup().get();
        RecyclerView halfMonth = tab(activity, "HALF_MONTH");
        waitUntil(() -> hasRows(halfMonth));
        // This entity has only a status, so the date value, elevator, customer and project must
        // come out blank rather than keep row 0's values.
        MaintainStatisticsEntity checked = new MaintainStatisticsEntity();
        checked.setStatus("HAS_CHECK");
        assertEquals(Arrays.asList("日期：", "已审核", "", "", ""), texts(rebind(halfMonth, 0, checked)));
        // An entity with no status at all falls back to the pending label.
        assertEquals("待提交", texts(rebind(halfMonth, 1, new MaintainStatisticsEntity())).get(1));
    }
}
