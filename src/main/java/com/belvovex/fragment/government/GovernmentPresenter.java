/*
 * Loads government info and chooses the loading indicators by whether the request is the first
 * one. On the first request the start and finish hooks show and hide the progress view. On every
 * later request the start hook calls noneRequestDell and the finish hook calls stopRefresh. A
 * validated result goes to onGovernmentResponse, and any error goes to dealError.
 */
package com.belvovex.fragment.government;

import com.belvovex.base.BasePresenter;
import com.belvovex.util.RxUtil;

/**
 * desc   : 政务  Presenter
 */

public class GovernmentPresenter extends BasePresenter<GovernmentView> {

    /**
     * True until the first request's finish hook runs. Both hooks read it, so they stay paired:
     * progress with progress, refresh with refresh.
     */
    private boolean isFirstLoad = true;

    public GovernmentPresenter(GovernmentView view) {
        super(view);
    }

    /**
     * 政务信息
     */
    protected void governmentInfo() {
        mMainService.governmentInfo()
                .compose(RxUtil.applySchedulers(mView, () -> {
                             if (isFirstLoad) {
                                 mView.startProgress();
                             } else {
                                 mView.noneRequestDell();
                             }
                         },
                         () -> {
                             if (isFirstLoad) {
                                 isFirstLoad = false;
                                 mView.stopProgress();
                             } else {
                                 mView.stopRefresh();
                             }
                         })
                )
                .compose(RxUtil.applyValidate())
                .subscribe(data -> mView.onGovernmentResponse(data),
                           throwable -> mView.dealError(throwable))
                .isDisposed();
    }
}
