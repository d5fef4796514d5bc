/*
 * Supplies the project details list by passing the base list presenter's parameter map to the
 * elevatorProjectDetails service call.
 */
package com.belvovex.activity.details;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.ElevatorProjectDetailsEntity;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class ElevatorProjectDetailsPresenter extends BaseListPresenter<ElevatorProjectDetailsEntity, ElevatorProjectDetailsView> {

    public ElevatorProjectDetailsPresenter(ElevatorProjectDetailsView view) {
        super(view);
    }

    @Override
    protected Observable<RecordsPageResult<ElevatorProjectDetailsEntity>> requestRecordsNet(Map<String, Object> map) {
        return mMainService.elevatorProjectDetails(map);
    }
}
