/*
 * Checks that the maintenance calendar marks the days when the company's pending orders fall due.
 * It checks the current month and, when the later due date crosses into it, the next month reached
 * by a swipe. The marks seen are the selected TextViews found anywhere in the calendar's view
 * tree, and the expected ones are built from the due dates that lie in the shown month.
 */
package com.belvovex.activity.mine;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MineScheduleActivityTest extends AppTest {

    /** The texts of the marked days in the calendar. */
    static List<String> marked(View view) {
        // Walks the tree parent first, then the children in order, so marks come out in layout
        // order, which must match the ascending dates given to marks.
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

    /** The marks the calendar should show for the days of this month. */
    static List<String> marks(YearMonth month, LocalDate... days) {
        // Dates of other months are dropped; for example, with the 28th of this month and the 1st
        // of the next, only "28\n保" is expected.
        return Stream.of(days).filter(day -> YearMonth.from(day).equals(month))
                .map(day -> day.getDayOfMonth() + "\n保").collect(Collectors.toList());
    }

    @Test
    public void marksThePendingMaintenanceDays() {
        loginAs("13800000001", "admin123");
        MineScheduleActivity activity = Robolectric.buildActivity(MineScheduleActivity.class).setup().get();
        View calendar = activity.findViewById(R.id.calendar_view);
        LocalDate today = LocalDate.now();
        waitUntil(() -> texts(activity.findViewById(R.id.tv_year)).contains(today.getYear() + "年" + today.getMonthValue() + "月"));

        // the company's pending work orders are due in 2 and 5 days (seed); a day in the next month shows after a swipe
        LocalDate[] due = {today.plusDays(2), today.plusDays(5)};
        assertEquals(marks(YearMonth.from(today), due), marked(calendar));
        YearMonth next = YearMonth.from(today).plusMonths(1);
        // plusDays(5) crosses at most one month end and due[0] is earlier, so checking due[1]
        // alone decides whether a swipe is needed.
        if (YearMonth.from(due[1]).equals(next)) {
            long t = SystemClock.uptimeMillis();
            float y = calendar.getHeight() / 2f;
            calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, calendar.getWidth() * 0.9f, y, 0));
            calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, calendar.getWidth() * 0.5f, y, 0));
            calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, calendar.getWidth() * 0.1f, y, 0));
            assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", texts(activity.findViewById(R.id.tv_year)).get(0));
            assertEquals(marks(next, due), marked(calendar));
        }
    }
}
