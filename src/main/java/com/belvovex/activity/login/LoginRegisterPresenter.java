/*
 * Issues the login, code and registration requests for LoginRegisterView. Each method wraps its
 * strings as request bodies typed application/json with UTF-8 and keys them by field name. It
 * passes the view and its startProgress and stopProgress methods to RxUtil.applySchedulers. Login
 * uses applyNoneValidate and passes what the service emits straight to onLoginResponse as a
 * UserInfoEntity. Code and registration use applyResponseValidate and check the result code
 * themselves. Errors from each chain go to the view's dealError.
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

public class LoginRegisterPresenter extends BasePresenter<LoginRegisterView> {

    public LoginRegisterPresenter(LoginRegisterView view) {
        super(view);
    }

    /**
     * Only mobile and password are sent, and there is no result-code check here, so an emitted
     * value goes directly to onLoginResponse.
     */
    protected void login(String phone, String password) {
        RequestBody phoneEntity = RequestBody.create(phone,
                MediaType.parse("application/json; charset=utf-8"));
        RequestBody passwordEntity = RequestBody.create(password,
                MediaType.parse("application/json; charset=utf-8"));
        Map<String, RequestBody> params = new HashMap<>();
        params.put("mobile", phoneEntity);
        params.put("password", passwordEntity);

        mMainService.login(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyNoneValidate())
                .subscribe((userInfoEntity) ->
                        mView.onLoginResponse(userInfoEntity),
                        e -> mView.dealError(e))
                .isDisposed();
    }

    protected void getCode(String phone) {
        RequestBody phoneEntity = RequestBody.create(phone,
                MediaType.parse("application/json; charset=utf-8"));
        Map<String, RequestBody> params = new HashMap<>();
        params.put("mobile", phoneEntity);

        mMainService.getAuthCode(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(result -> {
                            // On success the view starts its countdown; otherwise the server's
                            // code and message become an ApiException.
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
     * Sends all three fields. A non-ok result code becomes an ApiException instead of calling
     * onRegisterResponse, which closes the screen.
     */
    protected void register(String phone, String password, String code) {
        RequestBody phoneEntity = RequestBody.create(phone,
                MediaType.parse("application/json; charset=utf-8"));
        RequestBody passwordEntity = RequestBody.create(password,
                MediaType.parse("application/json; charset=utf-8"));
        RequestBody codeEntity = RequestBody.create(code,
                MediaType.parse("application/json; charset=utf-8"));
        Map<String, RequestBody> params = new HashMap<>();
        params.put("mobile", phoneEntity);
        params.put("password", passwordEntity);
        params.put("verification", codeEntity);

        mMainService.register(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(result -> {
                            if (result.isCodeOk()) {
                                mView.onRegisterResponse();
                            } else {
                                String message = StringUtil.replaceEmpty(result.getMsg());
                                throw new ApiException(result.getCode(), message);
                            }
                        },
                        e -> mView.dealError(e))
                .isDisposed();
    }
}
