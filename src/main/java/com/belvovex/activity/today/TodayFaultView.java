/*
 * Typed view contract for fault rows; adds nothing to BaseListView.
 */
package com.belvovex.activity.today;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.TodayFaultEntity;

public interface TodayFaultView extends BaseListView<TodayFaultEntity> {
}
