/*
 * Fetches the elevator count summary in one request, with progress shown around it and the
 * response validated. It passes the result to the view's onCountResponse. On failure the view
 * first shows its error view and then handles the error.
 */
package com.belvovex.activity.project;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.ElevatorProjectEntity;
import com.belvovex.util.RxUtil;

public class ElevatorProjectPresenter extends BaseListPresenter<ElevatorProjectEntity, ElevatorProjectView> {

    public ElevatorProjectPresenter(ElevatorProjectView view) {
        super(view);
    }

    @Override
    public void requestApi(int requestTimes) {
        // requestTimes is not read, because this screen always loads a single summary rather than
        // paging.
        mMainService.elevatorCount()
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(count -> mView.onCountResponse(count),
                        throwable -> {
                            mView.showErrorView(throwable);
                            mView.dealError(throwable);
                        })
                .isDisposed();
    }
}
