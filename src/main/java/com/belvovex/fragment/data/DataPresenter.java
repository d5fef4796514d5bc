/*
 * Issues the three statistics requests for the data screen and routes each result to its DataView
 * callback, or any error to dealError. Each chain is composed with RxUtil scheduler and validation
 * transformers before it is subscribed.
 */
package com.belvovex.fragment.data;

import com.belvovex.base.BasePresenter;
import com.belvovex.util.RxUtil;

public class DataPresenter extends BasePresenter<DataView> {

    public DataPresenter(DataView view) {
        super(view);
    }

    // 数据统计
    protected void dataStatistics() {
        mMainService.dataStatistics()
                .compose(RxUtil.applySchedulers(mView, mView::noneRequestDell,
                        mView::noneRequestDell))
                .compose(RxUtil.applyValidate())
                .subscribe(response -> mView.onDataResponse(response),
                           e -> mView.dealError(e)).isDisposed();
    }

    // 故障统计
    protected void faultStatistics() {
        // Only this request passes startProgress and stopProgress as hooks; the other two pass
        // noneRequestDell for both, so the progress indicator is tied to the fault request alone.
        mMainService.faultStatistics()
                .compose(RxUtil.applySchedulers(mView, mView::startProgress,
                        mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(response -> mView.onFaultResponse(response),
                           e -> mView.dealError(e)).isDisposed();
    }

    // 困人统计
    protected void trapStatistics() {
        mMainService.trapPeopleStatistics()
                .compose(RxUtil.applySchedulers(mView, mView::noneRequestDell,
                        mView::noneRequestDell))
                .compose(RxUtil.applyValidate())
                .subscribe(response -> mView.onTrapResponse(response),
                           e -> mView.dealError(e)).isDisposed();
    }
}
