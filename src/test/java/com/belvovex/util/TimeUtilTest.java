/*
 * Checks TimeUtil's formatting of millisecond stamps and its test for today, including empty,
 * unparsable and null input.
 */
package com.belvovex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvovex.AppTest;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeUtilTest extends AppTest {

    /** 后台的 13 位毫秒时间戳转成界面上的日期文字；解析不了时为空 */
    @Test
    public void stampsToDisplayedDates() {
        // GregorianCalendar months count from 0, so MARCH shows as 03. The stamp is built in the
        // default time zone, and the expected text assumes the formatter uses that zone too.
        String stamp = String.valueOf(new GregorianCalendar(2023, Calendar.MARCH, 5, 8, 9, 10).getTimeInMillis());
        assertEquals("2023-03-05 08:09:10", TimeUtil.getStrYMDHMS(stamp));
        assertEquals("2023-03-05", TimeUtil.getStrYMD(stamp));
        assertEquals("2023/03/05", TimeUtil.getStrXGYMD(stamp));
        assertEquals("", TimeUtil.getStrYMD(""));
        assertEquals("", TimeUtil.getStrYMDHMS("abc"));
    }

    /** “今天”的判断：今天 0 点到 23:59:59.999 之内 */
    @Test
    public void sameDay() {
        assertTrue(TimeUtil.isSameDay(String.valueOf(TimeUtil.getDayStart())));
        assertTrue(TimeUtil.isSameDay(String.valueOf(TimeUtil.getDayEnd())));
        // One millisecond either side of the day's bounds already falls outside it.
        assertFalse(TimeUtil.isSameDay(String.valueOf(TimeUtil.getDayStart() - 1)));
        assertFalse(TimeUtil.isSameDay(String.valueOf(TimeUtil.getDayEnd() + 1)));
        assertFalse(TimeUtil.isSameDay(null));
    }
}
