/*
 * Supplies the elevator list request: requestDetailsNet forwards the parameter map unchanged to
 * the main service's mineElevator endpoint and returns a details-style paged result, unlike the
 * device list, which overrides the content-style request.
 */
package com.belvovex.activity.mine;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.MineElevatorEntity;
import com.belvovex.reponsitory.DetailsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class MineElevatorPresenter extends BaseListPresenter<MineElevatorEntity, MineElevatorView> {

    public MineElevatorPresenter(MineElevatorView view) {
        super(view);
    }

    @Override
    protected Observable<DetailsPageResult<MineElevatorEntity>> requestDetailsNet(Map<String, Object> map) {
        return mMainService.mineElevator(map);
    }
}
