/*
 * Checks the data tab's five counters and its two twelve-month bar charts, once for a government
 * login that sees every elevator and once for a maintenance login that sees only its company's.
 * openDataTab gets to the tab, shown reads the screen after the statistics replies arrive, and
 * expected builds the list the screen must equal. The wanted numbers are worked out at run time by
 * months and dueThisMonth, because the month a seeded record falls in depends on today's date.
 */
package com.belvovex.fragment.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.home.GovernmentHomeActivity;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.activity.launcher.LauncherActivity;
import com.belvovex.util.SharedParamsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataFragmentTest extends AppTest {

    /**
     * Millisecond spans for the seed offsets; DAY is 86,400,000.
     */
    private static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;

    /** Logs in, passes the launch screen (consent given, permissions granted: it inits the SDKs) and opens the data tab of the home it routes to. */
    public static FragmentActivity openDataTab(String phone, String password) {
        loginAs(phone, password);
        SharedParamsUtil.getInstance().putBoolean("agree_argument", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // This condition holds once the launcher has started its next screen; peeking leaves that
        // intent queued for the get on the next line.
        waitUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent home = shadowOf(launcher).getNextStartedActivity();
        // The started intent decides which home is built and is passed on with its extras; any
        // target other than GovernmentHomeActivity gives the maintenance home.
        FragmentActivity activity = GovernmentHomeActivity.class.getName().equals(home.getComponent().getClassName())
                ? Robolectric.buildActivity(GovernmentHomeActivity.class, home).setup().get()
                : Robolectric.buildActivity(MaintainHomeActivity.class, home).setup().get();
        activity.findViewById(R.id.rb_data).performClick();
        // Running the main looper's queued work lets the tab switch finish before the activity is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void governmentHomeShowsCountsAndChartsOfAllElevators() {
        FragmentActivity home = openDataTab("13800000003", "super123");
        // The expected order is fault, due this month, IoT, voice and video, then 12 fault bars
        // and 12 trap bars. On the 10th, the due offsets land on the 12th, the 15th, last month,
        // the 4th and the 11th, so 4 are due. On 15 March, the fault bars read 2 for March and 1
        // for February.
        assertEquals(GovernmentHomeActivity.class, home.getClass());
        // seed: faults f1, f2 (today), f3 (40 days ago); maintain orders due +2d, +5d, -21d, -6d, +1d;
        // 3 devices (2 with sip); 2 cameras; bills b1, b2, b3 (today)
        assertEquals(expected(3, dueThisMonth(2 * DAY, 5 * DAY, -21 * DAY, -6 * DAY, DAY), 3, 2, 2,
                months(0, 0, 40 * DAY), months(0, 0, 0)), shown(home));
    }

    @Test
    public void maintainHomeShowsCountsAndChartsOfItsCompanysElevators() {
        FragmentActivity home = openDataTab("13800000001", "admin123");
        // This case has no +1 day order, so on the 10th only three orders are due.
        assertEquals(MaintainHomeActivity.class, home.getClass());
        // company c-m1 maintains e1-e4: faults f1, f3; orders mo1-mo4; devices d1, d2; cameras on e1, e3; bills b1, b3
        assertEquals(expected(2, dueThisMonth(2 * DAY, 5 * DAY, -21 * DAY, -6 * DAY), 2, 2, 2,
                months(0, 40 * DAY), months(0, 0)), shown(home));
    }

    /** Counts and bars once the three statistics replies are in. */
    private static List<String> shown(Activity home) {
        GridLayout faults = home.findViewById(R.id.grid_fault);
        GridLayout traps = home.findViewById(R.id.grid_trap);
        // The replies count as arrived once January's bar in both grids has text and the video
        // count has left 0, so these cases rely on the two seeded cameras.
        waitUntil(() -> !bar(faults, 0).isEmpty() && !bar(traps, 0).isEmpty()
                && !"0".equals(((TextView) home.findViewById(R.id.tv_video_number)).getText().toString()));
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.tv_fault_number, R.id.tv_normal_number, R.id.tv_iot_number, R.id.tv_voice_number,
                R.id.tv_video_number}) {
            out.add(((TextView) home.findViewById(id)).getText().toString());
        }
        for (int i = 0; i < 12; i++) {
            out.add(bar(faults, i));
        }
        for (int i = 0; i < 12; i++) {
            out.add(bar(traps, i));
        }
        return out;
    }

    /**
     * Child i is month i, with January first, matching the Calendar.MONTH index used in months.
     */
    private static String bar(GridLayout grid, int month) {
        return ((TextView) grid.getChildAt(month).findViewById(R.id.tv_number)).getText().toString();
    }

    private static List<String> expected(int fault, int normal, int iot, int voice, int video, int[] faults, int[] traps) {
        List<String> out = new ArrayList<>();
        for (int n : new int[]{fault, normal, iot, voice, video}) {
            out.add(String.valueOf(n));
        }
        for (int n : faults) {
            out.add(String.valueOf(n));
        }
        for (int n : traps) {
            out.add(String.valueOf(n));
        }
        return out;
    }

    /** Per month of this year, how many of the records made so long ago fall in it. */
    private static int[] months(long... ago) {
        int[] out = new int[12];
        Calendar now = Calendar.getInstance();
        for (long a : ago) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(now.getTimeInMillis() - a);
            if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                out[c.get(Calendar.MONTH)]++;
            }
        }
        return out;
    }

    /** How many of the due dates (offsets from now) fall in this month. */
    private static int dueThisMonth(long... offsets) {
        Calendar now = Calendar.getInstance();
        int n = 0;
        for (long o : offsets) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(now.getTimeInMillis() + o);
            if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                n++;
            }
        }
        return n;
    }
}
