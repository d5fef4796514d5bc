/*
 * Fetches one elevator's details for ElevatorInfoView, making one request per elevatorInfo call.
 */
package com.belvovex.activity.info;

import com.belvovex.base.BasePresenter;
import com.belvovex.bean.TouristElevatorInfo;
import com.belvovex.util.RxUtil;

public class ElevatorInfoPresenter extends BasePresenter<ElevatorInfoView> {

    public ElevatorInfoPresenter(ElevatorInfoView view) {
        super(view);
    }

    protected void elevatorInfo(String elevatorNum) {
        // Progress is shown around the request and the response is validated by
        // RxUtil.applyValidate. A success goes to onElevatorInfoResponse and any error goes to
        // dealError.
        mMainService.touristElevatorInfo(elevatorNum)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(elevatorInfo -> mView.onElevatorInfoResponse(elevatorInfo), throwable -> mView.dealError(throwable))
                .isDisposed();
    }
}
