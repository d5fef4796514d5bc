/*
 * Requests the banner ads and the user's member status from mMainService and passes each result to
 * the ServiceView. Both chains apply the same scheduler and validation transformers before
 * subscribing.
 */
package com.belvovex.fragment.service;

import com.belvovex.base.BasePresenter;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.util.Logger;
import com.belvovex.util.RxUtil;

public class ServicePresenter extends BasePresenter<ServiceView> {
    public ServicePresenter(ServiceView baseView) {
        super(baseView);
    }

    protected void advertise(){
        // Failures are only logged, so the banner keeps whatever it already showed.
        mMainService.advertise(0,10, "HOME_PAGE")
                .compose(RxUtil.applySchedulers(mView, mView::noneRequestDell,mView::noneRequestDell))
                .compose(RxUtil.applyValidate())
                .subscribe(advertiseEntity -> {
                  mView.bannerResponse(advertiseEntity);
                },Logger::e).isDisposed();
    }

    protected void memberStatus(){
        mMainService.isMember()
                .compose(RxUtil.applySchedulers(mView, mView::noneRequestDell,mView::noneRequestDell))
                .compose(RxUtil.applyValidate())
                .subscribe(aBoolean -> {
                    //修改数据
                    UserInfoEntity.updateUserInfo("user_member",aBoolean);
                    // The flag is stored under "user_member" before the view is told, and
                    // ServiceFragment.onMemberError reads that value back when a later request
                    // fails.
                    mView.onMemberResponse(aBoolean);
                },throwable -> {
                    mView.onMemberError(throwable);
                }).isDisposed();
    }
}
