/*
 * Checks today's trapped-passenger list for the super user: order, timeout label and rescue time.
 * The tall h1600dp configuration lets all three rows be laid out as children at once, which the
 * getChildCount waits rely on. The second test rebinds a row with a release entry that has an
 * empty stamp, and expects no rescue time and no timeout.
 */
package com.belvovex.activity.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.bean.TodayTripEntity;
import com.belvovex.util.TimeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

@Config(qualifiers = "h1600dp")
public class TodayTripActivityTest extends AppTest {

    @Test
    public void trappedListShowsRescueTimes() {
        loginAs("13800000003", "super123");
        TodayTripActivity activity = Robolectric.buildActivity(TodayTripActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 3);
        // Each row gives five texts, so the rows start at indices 0, 5 and 10.
        List<String> rows = texts(list);
        // 新的在前：100003 未解除；100001 15 分钟内解除；200001 100 分钟后解除（超时）
        assertEquals("电梯编号：100003", rows.get(0));
        assertEquals("否", rows.get(1));
        // A case that is not yet released shows the rescue-time label with nothing after it.
        assertEquals("救援时间：", rows.get(4));
        assertEquals("电梯编号：100001", rows.get(5));
        assertEquals("否", rows.get(6));
        // Today's date is formatted through the same TimeUtil calls as the screen, and only the
        // date and the space after it are compared, leaving the clock time free.
        String today = TimeUtil.getStrYMD(TimeUtil.getTimeStampThirteenString());
        // The row text itself is the failure message, so a mismatch shows what was displayed.
        assertTrue(rows.get(9), rows.get(9).startsWith("救援时间：" + today + " "));
        assertEquals("电梯编号：200001", rows.get(10));
        assertEquals("超时", rows.get(11));
    }

    @Test
    public void aReleaseWithoutTimesShowsNoRescueTimeAndNoTimeout() {
        loginAs("13800000003", "super123");
        TodayTripActivity activity = Robolectric.buildActivity(TodayTripActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 3);
        TodayTripEntity.ResultEntity release = new TodayTripEntity.ResultEntity();
        release.setType("解除困人");
        release.setStamp("");
        TodayTripEntity trip = new TodayTripEntity();
        trip.setResult(java.util.Collections.singletonList(release));
        // The rebind replaces row 0's data, so labels left over from the unreleased case would
        // show up here.
        List<String> row = texts(rebind(list, 0, trip));
        assertEquals("否", row.get(1));
        assertEquals("救援时间：", row.get(4));
    }
}
