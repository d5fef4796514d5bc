/*
 * Typed view contract for trapped-passenger rows; adds nothing to BaseListView.
 */
package com.belvovex.activity.today;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.TodayTripEntity;

public interface TodayTripView extends BaseListView<TodayTripEntity> {
}
