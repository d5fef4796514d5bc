/*
 * Typed view contract for repair rows; adds nothing to BaseListView.
 */
package com.belvovex.activity.today;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.TodayRepairEntity;

public interface TodayRepairView extends BaseListView<TodayRepairEntity> {
}
