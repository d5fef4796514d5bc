/*
 * Adds nothing to BaseListView beyond fixing its row type to MaintainStatisticsEntity.
 */
package com.belvovex.fragment.statistics;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.MaintainStatisticsEntity;

public interface MaintainStatisticsView extends BaseListView<MaintainStatisticsEntity> {
}
