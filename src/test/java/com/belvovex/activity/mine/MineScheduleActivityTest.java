package com.belvovex.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class MineScheduleActivityTest extends AppTest {

    /** The texts of the marked days in the calendar. */
    static List<String> marked(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isSelected()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(marked(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void marksThePendingMaintenanceDays() {
        loginAs("13800000001", "admin123");
        MineScheduleActivity activity = Robolectric.buildActivity(MineScheduleActivity.class).setup().get();
        View calendar = activity.findViewById(R.id.calendar_view);
        LocalDate today = LocalDate.now();
        waitUntil(() -> texts(activity.findViewById(R.id.tv_year)).contains(today.getYear() + "年" + today.getMonthValue() + "月"));

        // the company's pending work orders are due in 2 and 5 days (seed)
        List<String> expected = new ArrayList<>();
        for (LocalDate day : new LocalDate[]{today.plusDays(2), today.plusDays(5)}) {
            if (day.getMonth() == today.getMonth()) {
                expected.add(day.getDayOfMonth() + "\n保");
            }
        }
        assertEquals(expected, marked(calendar));
    }
}
