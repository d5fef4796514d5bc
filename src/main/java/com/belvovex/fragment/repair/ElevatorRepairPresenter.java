/*
 * Supplies the repair-list request for the base list presenter. requestDetailsNet passes the
 * parameter map it receives to the main service's elevatorRepair call and returns that observable
 * without further processing.
 */
package com.belvovex.fragment.repair;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.ElevatorRepairEntity;
import com.belvovex.reponsitory.DetailsPageResult;

import io.reactivex.Observable;

import java.util.Map;

/**
 * desc   : 故障报修列表  Presenter
 */

public class ElevatorRepairPresenter extends BaseListPresenter<ElevatorRepairEntity, ElevatorRepairView> {

    public ElevatorRepairPresenter(ElevatorRepairView view) {
        super(view);
    }

    @Override
    protected Observable<DetailsPageResult<ElevatorRepairEntity>> requestDetailsNet(Map<String, Object> map) {
        return mMainService.elevatorRepair(map);
    }
}
