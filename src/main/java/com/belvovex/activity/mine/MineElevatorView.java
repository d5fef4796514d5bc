/*
 * View contract for the elevator list screen, adding nothing to the base list view.
 */
package com.belvovex.activity.mine;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.MineElevatorEntity;

public interface MineElevatorView extends BaseListView<MineElevatorEntity> {
}
