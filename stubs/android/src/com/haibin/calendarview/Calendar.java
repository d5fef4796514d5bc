// 替身：haibin CalendarView 的 com.haibin.calendarview.Calendar（CalendarView 库不在可用的仓库中）。
package com.haibin.calendarview;

import java.util.Locale;

/**
 * 一天（月份从 1 开始）及其标记文字。toString() 为 yyyyMMdd（补零），CalendarView 用它查标记。
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * equals is not overridden here, unlike the library's Calendar, so two instances of the same
     * day are not equal.
     */
    @Override
    public String toString() {
        return key(year, month, day);
    }

    static String key(int year, int month, int day) {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
