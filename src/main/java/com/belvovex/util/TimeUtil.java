/*
 * Turns the current time or millisecond stamps into strings in fixed patterns, and tells whether a
 * stamp falls within today. String stamps go through parseStamp, which yields null for null, empty
 * or non-numeric input; formatStamp then gives an empty string and isSameDay gives false, so
 * callers never see an exception. All formatting meets in format, and all calendar math uses the
 * device's default time zone.
 */
package com.belvovex.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：后台的时间均为 13 位毫秒时间戳字符串
 */
public class TimeUtil {

    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMD = "yyyy-MM-dd";
    private static final String XG_YMD = "yyyy/MM/dd";
    private static final String FILE_FORMAT = "yyyyMMddHHmmss";

    /**
     * 当前时间的 13 位毫秒时间戳
     */
    public static long getTimeStampThirteenLong() {
        return System.currentTimeMillis();
    }

    public static String getTimeStampThirteenString() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 当前时间的 10 位秒时间戳
     */
    public static String getTimeStampTenString() {
        // Integer division drops the milliseconds, so 1700000000123 becomes 1700000000.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static Date getNowTimeDate() {
        return new Date();
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateYMDHMS() {
        return format(YMDHMS, System.currentTimeMillis());
    }

    /**
     * 当前时间 yyyyMMddHHmmss，用于文件名
     */
    public static String getDateFormat() {
        return format(FILE_FORMAT, System.currentTimeMillis());
    }

    public static String getLongYMDHMS(long time) {
        return format(YMDHMS, time);
    }

    /**
     * 毫秒时间戳字符串转 yyyy-MM-dd HH:mm:ss，无法解析时返回 ""
     */
    public static String getStrYMDHMS(String stamp) {
        return formatStamp(YMDHMS, stamp);
    }

    /**
     * 毫秒时间戳字符串转 yyyy-MM-dd，无法解析时返回 ""
     */
    public static String getStrYMD(String stamp) {
        return formatStamp(YMD, stamp);
    }

    /**
     * 毫秒时间戳字符串转 yyyy/MM/dd（斜杠分隔），无法解析时返回 ""
     */
    public static String getStrXGYMD(String stamp) {
        return formatStamp(XG_YMD, stamp);
    }

    /**
     * 今天 00:00:00.000 的毫秒时间戳
     */
    public static long getDayStart() {
        // Starts from the current moment and zeroes the time fields, which keeps today's date in
        // the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 今天 23:59:59.999 的毫秒时间戳
     */
    public static long getDayEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * 毫秒时间戳字符串是否在今天，无法解析时为 false
     */
    public static boolean isSameDay(String stamp) {
        Long time = parseStamp(stamp);
        // Both bounds are inclusive, so a stamp equal to today's end at 23:59:59.999 still counts
        // as today.
        return time != null && time >= getDayStart() && time <= getDayEnd();
    }

    private static String formatStamp(String pattern, String stamp) {
        Long time = parseStamp(stamp);
        return time == null ? "" : format(pattern, time);
    }

    private static Long parseStamp(String stamp) {
        if (StringUtil.isEmpty(stamp)) {
            return null;
        }
        try {
            // trim lets stamps with spaces around them parse, so " 1700000000000 " gives
            // 1700000000000; a decimal such as "1.5", or a value beyond the long range, throws and
            // yields null.
            return Long.parseLong(stamp.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(String pattern, long time) {
        // Each call makes its own SimpleDateFormat, because instances are not safe to share across
        // threads; the output uses the default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
