/*
 * Loads a user's profile, changes the avatar and builds the logout prompt for UserInfoView. The
 * avatar change runs in two steps: uploadImgAndSubmit sends the file through AliOssUtil, and only
 * a non-empty result lets changeAvatar submit it under the photo key. getLocalSize counts the
 * records held by the two local staging managers and turns the counts into a confirmation message.
 */
package com.belvovex.presenter;

import com.belvovex.R;
import com.belvovex.base.BasePresenter;
import com.belvovex.bean.table.MaintainLocalManager;
import com.belvovex.bean.table.OperationLocalManager;
import com.belvovex.util.AliOssUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.view.UserInfoView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    /**
     * The response goes through applyValidate, not the applyResponseValidate used by the change
     * requests, and errors go to userInfoError instead of dealError.
     */
    public void getUserInfo(String id) {
        mMainService.userInfo(id)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(
                        response -> mView.userInfoResponse(response),
                        throwable -> mView.userInfoError(throwable)
                ).isDisposed();
    }

    /**
     * Step one of the avatar change. The ignored placeholder item only starts the chain, so the
     * upload runs inside map and any exception it throws reaches the error consumer.
     */
    public void uploadImgAndSubmit(String path) {
        Observable.just("")
                .map(s -> {
                    return AliOssUtil.getInstance().putOneByOneFile(path);
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(
                        result -> {
                            // An empty upload result and a thrown error both end with the same
                            // toast, and in both cases changeAvatar is never called.
                            if (StringUtil.isEmpty(result)) {
                                mView.showToast(R.string.upload_img_failed);
                            } else {
                                changeAvatar(result);
                            }
                        },
                        throwable -> mView.showToast(R.string.upload_img_failed)
                ).isDisposed();
    }


    /**
     * Step two, reached only from a successful upload. On success the view receives the uploaded
     * string that was sent, not a value from the response.
     */
    private void changeAvatar(String avatar) {
        Map<String, Object> params = new HashMap<>();
        params.put("photo", avatar);
        mMainService.changeUserInfo(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(
                        baseResponse -> mView.changeResponse(avatar),
                        throwable -> mView.dealError(throwable)
                ).isDisposed();
    }

    /**
     * Chooses the logout confirmation text based on which local staging stores still hold
     * unsubmitted records.
     */
    public void getLocalSize() {
        Observable.just("")
                .map(s -> {
                    // The full lists are loaded only to take their sizes, so both stores are read
                    // on every call.
                    int maintainSize = MaintainLocalManager.getInstance().getAllData().size();
                    int operateSize = OperationLocalManager.getInstance().getAllData().size();
                    String message = "确定要退出吗？";
                    // The both-stores case is tested first. For example, 3 maintenance records and
                    // 1 operation record give the combined warning, 3 and 0 give the
                    // maintenance-only warning, and 0 and 0 keep the plain exit question.
                    if (maintainSize > 0 && operateSize > 0) {
                        message = "请先到首页维保暂存和运维暂存提交数据，去除将清除暂存的所有数据，确定退出登录吗？";
                    } else if (maintainSize > 0) {
                        message = "请先到首页维保暂存提交数据，退出登录将清除维保暂存所有数据，确定退出登录吗？";
                    } else if (operateSize > 0) {
                        message = "请先到首页运维暂存提交数据，退出登录将清除运维暂存所有数据，确定退出登录吗？";
                    }
                    // The chosen text goes to onSizeResponse. If reading a store fails, the error
                    // is only logged and the view receives no message.
                    return message;
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(
                        result -> mView.onSizeResponse(result),
                        Logger::e
                ).isDisposed();
    }
}
