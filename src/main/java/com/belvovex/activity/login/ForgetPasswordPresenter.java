/*
 * Sends the two password-reset requests, one asking for a verification code and one submitting the
 * new password, and reports each outcome to ForgetPasswordView. Each method wraps its strings as
 * multipart/form-data request bodies keyed by field name. It passes the view and its startProgress
 * and stopProgress methods to RxUtil.applySchedulers, then applies response validation. A result
 * whose code is not ok is turned into an ApiException with the server's code and message, and the
 * subscription's error consumer hands failures to the view's dealError.
 */
package com.belvovex.activity.login;

import com.belvovex.base.BasePresenter;
import com.belvovex.reponsitory.ApiException;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    public ForgetPasswordPresenter(ForgetPasswordView view) {
        super(view);
    }

    /**
     * Sends only the mobile field; on success the view starts its countdown.
     */
    protected void getCode(String phone) {
        RequestBody requestPhone = RequestBody.create(phone, MediaType.parse("multipart/form-data"));
        Map<String, RequestBody> params = new HashMap<>();
        params.put("mobile", requestPhone);
        mMainService.getForgetCode(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(result -> {
                    if (result.isCodeOk()) {
                        mView.onGetCodeResponse();
                    } else {
                        String message = StringUtil.replaceEmpty(result.getMsg());
                        throw new ApiException(result.getCode(), message);
                    }
                },
                        e -> mView.dealError(e))
                .isDisposed();
    }

    /**
     * Sends mobile, password and verification as separate parts; on success the view shows a toast
     * and closes the screen.
     */
    protected void reset(String phone, String password, String code) {
        RequestBody requestPhone = RequestBody.create(phone, MediaType.parse("multipart/form-data"));
        RequestBody requestPassword = RequestBody.create(password, MediaType.parse("multipart/form-data"));
        RequestBody requestCode = RequestBody.create(code, MediaType.parse("multipart/form-data"));
        Map<String, RequestBody> params = new HashMap<>();
        params.put("mobile", requestPhone);
        params.put("password", requestPassword);
        params.put("verification", requestCode);
        mMainService.forgetPassword(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(result -> {
                            if (result.isCodeOk()) {
                                mView.onResetResponse();
                            } else {
                                String message = StringUtil.replaceEmpty(result.getMsg());
                                throw new ApiException(result.getCode(), message);
                            }
                        },
                        e -> mView.dealError(e))
                .isDisposed();
    }
}
