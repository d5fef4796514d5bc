package com.belvovex.fragment.data;

import com.belvovex.base.BasePresenter;
import com.belvovex.util.RxUtil;

/**
 * Issues the three statistics requests. Successes go to the matching DataView callback and
 * failures go to dealError.
 */
public class DataPresenter extends BasePresenter<DataView> {

    public DataPresenter(DataView view) {
        super(view);
    }

    // 数据统计
    protected void dataStatistics() {
        mMainService.dataStatistics()
                .compose(RxUtil.applySchedulers(mView, ((DataView) mView)::noneRequestDell,
                        ((DataView) mView)::noneRequestDell))
                .compose(RxUtil.applyValidate())
                .subscribe(response -> ((DataView) mView).onDataResponse(response),
                           e -> ((DataView) mView).dealError(e)).isDisposed();
    }

    // 故障统计
    protected void faultStatistics() {
        // Of the three requests, only this one shows and hides the progress indicator. The others
        // pass noneRequestDell for both hooks.
        mMainService.faultStatistics()
                .compose(RxUtil.applySchedulers(mView, ((DataView) mView)::startProgress,
                        ((DataView) mView)::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(response -> ((DataView) mView).onFaultResponse(response),
                           e -> ((DataView) mView).dealError(e)).isDisposed();
    }

    // 困人统计
    protected void trapStatistics() {
        mMainService.trapPeopleStatistics()
                .compose(RxUtil.applySchedulers(mView, ((DataView) mView)::noneRequestDell,
                        ((DataView) mView)::noneRequestDell))
                .compose(RxUtil.applyValidate())
                .subscribe(response -> ((DataView) mView).onTrapResponse(response),
                           e -> ((DataView) mView).dealError(e)).isDisposed();
    }
}
