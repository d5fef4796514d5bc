/*
 * View contract through which the schedule presenter delivers the list of date strings to mark on
 * the calendar.
 */
package com.belvovex.activity.mine;

import com.belvovex.base.BaseView;

import java.util.List;

public interface MineScheduleView extends BaseView {

    /**
     * 保养日程响应
     */
    void onScheduleResponse(List<String> result);

}
