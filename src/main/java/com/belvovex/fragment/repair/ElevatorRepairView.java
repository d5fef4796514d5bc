package com.belvovex.fragment.repair;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.ElevatorRepairEntity;

/**
 * desc   : 故障报修列表   view interface
 */

public interface ElevatorRepairView extends BaseListView<ElevatorRepairEntity> {
}
