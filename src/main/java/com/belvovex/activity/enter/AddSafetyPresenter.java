/*
 * Loads a company's security officers and adds new ones through the main service, reporting the
 * results back to AddSafetyView.
 */
package com.belvovex.activity.enter;

import com.belvovex.base.BasePresenter;
import com.belvovex.bean.AddSafetyParams;
import com.belvovex.util.RxUtil;

public class AddSafetyPresenter extends BasePresenter<AddSafetyView> {

    public AddSafetyPresenter(AddSafetyView view) {
        super(view);
    }

    /**
     * Requests officers with the role "SECURITY" for the company, drives the refresh indicator
     * through startRefresh and stopRefresh, and sends errors to dealError.
     */
    protected void safetyPerson(String companyId) {

        mMainService.safetyOfficer(companyId, "SECURITY")
                .compose(RxUtil.applySchedulers(mView,mView::startRefresh,mView::stopRefresh))
                .compose(RxUtil.applyValidate())
                .subscribe(response -> mView.onSafetyResponse(response),e->mView.dealError(e))
                .isDisposed();
    }

    protected void addSafety(String realName,String phone,String companyId){

        AddSafetyParams params = new AddSafetyParams();
        params.setCompanyId(companyId);
        params.setPhone(phone);
        params.setRealName(realName);

        // The add request shows the progress indicator. A response whose code is not ok shows its
        // message as a toast and does not call onAddSafetyResponse, so the list refreshes only
        // after a successful add.
        mMainService.addSafety(params)
                .compose(RxUtil.applySchedulers(mView,mView::startProgress,mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(response -> {
                    if (response.isCodeOk()){
                        mView.onAddSafetyResponse();
                    }else {
                        mView.showToast(response.getMsg());
                    }
                 },e->mView.dealError(e))
                .isDisposed();
    }

}
