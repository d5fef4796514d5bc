/*
 * Fetches the maintenance schedule from the main service, showing progress during the request and
 * checking the response through RxUtil's response validation.
 */
package com.belvovex.activity.mine;

import com.belvovex.base.BasePresenter;
import com.belvovex.util.RxUtil;

public class MineSchedulePresenter extends BasePresenter<MineScheduleView> {

    public MineSchedulePresenter(MineScheduleView view) {
        super(view);
    }

    protected void getSchedule() {
        mMainService.mineSchedule()
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(result -> {
                    // A response whose code is not OK shows its message as a toast instead of
                    // updating the calendar. Stream errors go to dealError.
                    if (result.isCodeOk()) {
                        mView.onScheduleResponse(result.getResult());
                    } else {
                        mView.showToast(result.getMsg());
                    }
                }, e -> mView.dealError(e))
                .isDisposed();
    }

}
