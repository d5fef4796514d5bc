/*
 * Runs two network lookups for the scan screen and reports the results through ScanSearchView.
 * getElevatorInfo fetches an elevator's details by number, and searchQrCode resolves a scanned
 * code to an elevator number; both show progress through the view while they run.
 */
package com.belvovex.activity.scan;

import com.belvovex.base.BasePresenter;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;

public class ScanSearchPresenter extends BasePresenter<ScanSearchView> {
    public ScanSearchPresenter(ScanSearchView view) {
        super(view);
    }

    protected void getElevatorInfo(String elevatorNum) {
        mMainService.elevatorInfo(elevatorNum)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(responseEntity -> mView.onInfoResponse(responseEntity), e -> mView.dealError(e))
                .isDisposed();
    }

    protected void searchQrCode(String code) {
        mMainService.searchQrCode(code)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(shuiShengQrCodeEntity -> {
                    // A null entity, a false isSuccess or an empty number each end in a toast, and
                    // only a non-empty number from getMsg reaches onNumResponse. A stream error
                    // also just shows a toast rather than going to dealError.
                    if (shuiShengQrCodeEntity == null) {
                        mView.showToast("无法从该二维码获取编号");
                    } else if (shuiShengQrCodeEntity.isSuccess()) {
                        String number = shuiShengQrCodeEntity.getMsg();
                        if (StringUtil.isEmpty(number)) {
                            mView.showToast("没有获取到电梯编号");
                        } else {
                            mView.onNumResponse(number);
                        }
                    } else mView.showToast("无法从该二维码获取编号");
                }, throwable -> mView.showToast("获取电梯编号失败"))
                .isDisposed();
    }
}
