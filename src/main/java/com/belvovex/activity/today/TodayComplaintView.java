/*
 * Typed view contract for complaint rows; adds nothing to BaseListView.
 */
package com.belvovex.activity.today;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.TodayComplaintEntity;

public interface TodayComplaintView extends BaseListView<TodayComplaintEntity> {
}
