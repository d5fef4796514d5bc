/*
 * Marker view contract for the repair list; adds nothing to BaseListView.
 */
package com.belvovex.activity.statistics;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.RepairStatisticsEntity;

public interface RepairStatisticsView extends BaseListView<RepairStatisticsEntity> {
}
