/*
 * Sends profile edits to the main service and reports the outcome to ChangeInfoView. A name change
 * is submitted straight away. A signature image is first uploaded through AliOssUtil, and the
 * string that comes back is then submitted as the signature field, so the upload must finish
 * before that request starts. saveSign writes a bitmap to a file and hands the result to the view.
 * Every chain passes through RxUtil.applySchedulers with the view's progress start and stop
 * methods.
 */
package com.belvovex.presenter;

import android.graphics.Bitmap;

import com.belvovex.R;
import com.belvovex.base.BasePresenter;
import com.belvovex.util.AliOssUtil;
import com.belvovex.util.FileUtil;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.view.ChangeInfoView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ChangeInfoPresenter extends BasePresenter<ChangeInfoView> {

    public ChangeInfoPresenter(ChangeInfoView view) {
        super(view);
    }

    /**
     * Wraps the name in a one-key map. On success the view gets back the same name that was sent,
     * not a value read from the response.
     */
    public void changeName(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        mMainService.changeUserInfo(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(
                        baseResponse -> mView.changeResponse(name),
                        throwable -> mView.dealError(throwable)
                ).isDisposed();
    }

    /**
     * Private, and reached only from uploadImgAndSubmit with the upload result as the signature
     * value. Request failures go to dealError rather than to the upload-failure toast.
     */
    private void changeAutograph(String autograph) {
        Map<String, Object> params = new HashMap<>();
        params.put("signature", autograph);
        mMainService.changeUserInfo(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(
                        baseResponse -> mView.changeResponse(autograph),
                        throwable -> mView.dealError(throwable)
                ).isDisposed();
    }

    public void uploadImgAndSubmit(String path) {
        // The emitted item is ignored. It only starts the chain so the upload runs inside the map
        // step, and any exception thrown there reaches the error consumer below.
        Observable.just("")
                .map(s -> {
                    // The progress that doOnSubscribe shows on the main thread is stopped by
                    // doFinally whether the chain completes, fails or is disposed.
                    return AliOssUtil.getInstance().putOneByOneFile(path);
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(
                        result -> {
                            // A result that StringUtil.isEmpty accepts counts as a failed upload
                            // and shows the same toast as a thrown error, so only a non-empty
                            // result starts the second request.
                            if (StringUtil.isEmpty(result)) {
                                mView.showToast(R.string.upload_img_failed);
                            } else {
                                changeAutograph(result);
                            }
                        },
                        throwable -> mView.showToast(R.string.upload_img_failed)
                ).isDisposed();
    }

    /**
     * Uses the same pattern as the upload: the bitmap is saved under the given name inside map,
     * and the view hears of failure only by toast.
     */
    public void saveSign(String name,Bitmap bitmap){
        Observable.just("")
                .map(s -> {
                    return FileUtil.saveImageAsBitmap(name,bitmap);
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(
                        result -> {
                            // An empty save result and a thrown exception end the same way. A
                            // non-empty result is passed unchanged to onSignResponse.
                            if (StringUtil.isEmpty(result)) {
                                mView.showToast("保存签名失败");
                            } else {
                                mView.onSignResponse(result);
                            }
                        },
                        throwable -> mView.showToast("保存签名失败")
                ).isDisposed();
    }

}
