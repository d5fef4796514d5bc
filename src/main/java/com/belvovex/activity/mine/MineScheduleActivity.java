/*
 * Shows a calendar that marks the days with scheduled maintenance. doBusiness asks the presenter
 * for the schedule, and onScheduleResponse turns each returned date string into a marked calendar
 * day and sets the year-month header. The month-change listener set in initView keeps that header
 * in step as the user pages through months.
 */
package com.belvovex.activity.mine;

import com.belvovex.R;
import com.belvovex.base.BaseActivity;
import com.belvovex.databinding.ActivityMineScheduleBinding;
import com.belvovex.util.TimeUtil;
import com.haibin.calendarview.Calendar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineScheduleActivity extends BaseActivity<MineSchedulePresenter> implements MineScheduleView {

    private ActivityMineScheduleBinding binding;

    @Override
    protected void initData() {

    }

    @Override
    protected int setResTitle() {
        return R.string.mine_schedule;
    }

    @Override
    protected void initView() {
        binding.calendarView.setOnMonthChangeListener((year, month) -> onMonthChange(year, month));
    }

    @Override
    protected MineSchedulePresenter initPresenter() {
        return new MineSchedulePresenter(this);
    }

    @Override
    protected void doBusiness() {
        mPresenter.getSchedule();
    }

    @Override
    protected void setContentView() {
        binding = ActivityMineScheduleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onScheduleResponse(List<String> result) {
        try {
            // Keys come from Calendar.toString(), so two entries for the same day collapse into
            // one mark.
            Map<String, Calendar> map = new HashMap<>(16);
            if (result != null) {
                for (String str : result) {
                    // Each entry is normalised to a year-month-day string and split on "-"; a part
                    // such as "05" parses to 5. A string that yields fewer than three parts or
                    // non-numeric parts throws, and the catch below then skips the whole update,
                    // so no marks are set and the header is not refreshed.
                    String date = TimeUtil.getStrYMD(str);

                    String[] times = date.split("-");
                    String year = times[0];
                    String month = times[1];
                    String day = times[2];

                    Calendar calendar = new Calendar();
                    calendar.setYear(Integer.parseInt(year));
                    calendar.setMonth(Integer.parseInt(month));
                    calendar.setDay(Integer.parseInt(day));

                    calendar.setScheme(getString(R.string.maintenance));

                    map.put(calendar.toString(), calendar);
                }
            }
            binding.calendarView.setSchemeDate(map);
            int curYear = binding.calendarView.getCurYear();
            int curMonth = binding.calendarView.getCurMonth();
            binding.tvYear.setText(String.format("%s年%s月", curYear, curMonth));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onMonthChange(int year, int month) {
        binding.tvYear.setText(String.format("%s年%s月", year, month));
    }
}
