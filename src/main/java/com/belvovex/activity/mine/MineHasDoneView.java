/*
 * View contract for the completed-jobs screen, adding nothing to the base list view.
 */
package com.belvovex.activity.mine;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.MineHasDoneEntity;

public interface MineHasDoneView extends BaseListView<MineHasDoneEntity> {
}
