package com.belvovex.activity.statistics;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.fragment.statistics.MaintainStatisticsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MaintainStatisticsActivityTest extends AppTest {

    static RecyclerView tab(MaintainStatisticsActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MaintainStatisticsFragment && type.equals(f.requireArguments().getString("key_params_1"))) {
                return f.requireView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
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
        assertEquals(Arrays.asList("待提交", "电梯编号：100001", "客户：天府花园物业", "项目：天府花园小区 1/1/1"),
                texts(halfMonth.getChildAt(0)).subList(1, 5));
        assertEquals("已审核", texts(halfMonth.getChildAt(1)).get(1));

        withText(activity.findViewById(R.id.magic_indicator), "半年保").performClick();
        waitUntil(() -> ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem() == 2
                && tab(activity, "HALF_YEAR") != null);
        RecyclerView halfYear = tab(activity, "HALF_YEAR");
        waitUntil(() -> texts(halfYear).contains("暂无数据"));
    }
}
