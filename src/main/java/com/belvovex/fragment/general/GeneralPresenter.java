/*
 * Requests the HOME_PAGE advertisements with the arguments 0 and 10, shows the progress view
 * around the call, validates the result, and passes it to the view's bannerResponse; errors go to
 * dealError.
 */
package com.belvovex.fragment.general;

import com.belvovex.base.BasePresenter;
import com.belvovex.util.RxUtil;

/**
 * desc   : 一般逻辑  presenter
 */

public class GeneralPresenter extends BasePresenter<GeneralView> {

    public GeneralPresenter(GeneralView view) {
        super(view);
    }

    /**
     * 首页广告栏
     */
    protected void advertise() {
        mMainService.advertise(0, 10, "HOME_PAGE")
                .compose(RxUtil.applySchedulers(mView, () -> mView.startProgress(), () -> mView.stopProgress()))
                .compose(RxUtil.applyValidate())
                .subscribe(data -> mView.bannerResponse(data),
                           throwable -> mView.dealError(throwable))
                .isDisposed();
    }
}
