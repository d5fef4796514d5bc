// 替身：haibin CalendarView 的 com.haibin.calendarview.CalendarView（CalendarView 库不在可用的仓库中）。
//
// 月视图：一行星期（日 一 … 六）加 6 行日期格（TextView），起始为今天所在的月。
// setSchemeDate 给的日期（以 Calendar.toString() 即 yyyyMMdd 为键）在格子里标记：圆形底色、白字、日期下方显示标记文字，
// 并且该格 isSelected() 为 true。横向滑动（按下到抬起横向移动超过 1/4 宽度）切换到上/下一个月，
// 随后回调 OnMonthChangeListener.onMonthChange(年, 月)（月从 1 开始）。
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /**
     * 月份切换监听
     */
    public interface OnMonthChangeListener {
        /**
         * @param year  年
         * @param month 月，从 1 开始
         */
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SCHEME_COLOR = 0xFF2699FB;
    private static final int TEXT_COLOR = 0xFF393939;

    private final TextView[] cells = new TextView[42];
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int year;
    private int month;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener onMonthChangeListener;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;

        int cellHeight = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout weekRow = newRow();
        for (String week : WEEK) {
            TextView tv = newCell();
            tv.setText(week);
            weekRow.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekRow);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = newRow();
            for (int col = 0; col < 7; col++) {
                TextView tv = newCell();
                cells[row * 7 + col] = tv;
                line.addView(tv, new LayoutParams(0, cellHeight, 1));
            }
            addView(line);
        }
        showMonth();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    /**
     * 设置要标记的日期，替换之前的标记
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? new HashMap<>(schemeDates) : new HashMap<>();
        showMonth();
    }

    /**
     * 今天的年份
     */
    public int getCurYear() {
        return curYear;
    }

    /**
     * 今天的月份，从 1 开始
     */
    public int getCurMonth() {
        return curMonth;
    }

    /**
     * Every touch is taken by this view, so day cells cannot be tapped, while the library lets a
     * day be picked and reports it to a select listener.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(dy)) {
                    moveMonth(dx < 0 ? 1 : -1);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Months move without any bound here, while the library keeps paging inside the year range
     * given to setRange.
     */
    private void moveMonth(int delta) {
        int index = year * 12 + (month - 1) + delta;
        year = index / 12;
        month = index % 12 + 1;
        showMonth();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * 按当前年月填写日期格
     */
    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setBackground(null);
                cell.setSelected(false);
                continue;
            }
            boolean today = year == curYear && month == curMonth && day == curDay;
            cell.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
            Calendar scheme = schemes.get(Calendar.key(year, month, day));
            if (scheme == null) {
                cell.setText(String.valueOf(day));
                cell.setTextColor(today ? SCHEME_COLOR : TEXT_COLOR);
                cell.setBackground(null);
                cell.setSelected(false);
            } else {
                String mark = scheme.getScheme() != null ? scheme.getScheme() : "";
                SpannableString text = new SpannableString(day + "\n" + mark);
                text.setSpan(new RelativeSizeSpan(0.6f), text.length() - mark.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cell.setText(text);
                cell.setTextColor(Color.WHITE);
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.OVAL);
                background.setColor(SCHEME_COLOR);
                cell.setBackground(background);
                cell.setSelected(true);
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(TEXT_COLOR);
        return tv;
    }
}
