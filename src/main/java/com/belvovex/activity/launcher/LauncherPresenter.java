/*
 * Provides the launcher's startup checks. getDeviceId loads or creates a device id, saves it, and
 * then starts checkVersion on both its success and error paths. The version result tells the view
 * either to offer an update or to carry on.
 */
package com.belvovex.activity.launcher;

import com.belvovex.base.BasePresenter;
import com.belvovex.util.DeviceUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.RxUtil;
import com.belvovex.util.SharedParamsUtil;
import com.belvovex.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LauncherPresenter extends BasePresenter<LauncherView> {

    public LauncherPresenter(LauncherView view) {
        super(view);
    }

    /**
     * Only called from getDeviceId, on its success and error paths alike.
     */
    private void checkVersion() {
        mMainService.checkVersion("Android")
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(versionName -> {
                    // An empty version and a version equal to "2.1.4" both go to onVersionError,
                    // which the launcher treats as "continue without updating". Only a different
                    // non-empty version shows the update prompt.
                    if (StringUtil.isEmpty(versionName)) { //未获取到当前版本信息
                        mView.onVersionError();
                    } else { //当前版本有最新的版本，并且版本号和应用的版本号不同，则提示用户更新
                        if ("2.1.4".equals(versionName)) { //当前版本就是最新的版本
                            mView.onVersionError();
                        } else {
                            mView.onVersionResponse();
                        }
                    }
                }, throwable -> {
                    Logger.e(TAG, throwable.getMessage());
                    // A failed request also lets startup continue.
                    mView.onVersionError();
                }).isDisposed();
    }

    protected void getDeviceId() {
        Observable.just("")
                .map(s -> {
                    String deviceId=SharedParamsUtil.getInstance().getStr("device_id", "");
                    // A stored id is reused; only when none is stored is a new one taken from
                    // DeviceUtil.getUUID.
                    return StringUtil.isEmpty(deviceId)?DeviceUtil.getUUID():deviceId;
                })
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle(mView))
                .subscribe(s -> {
                    // An empty id is logged and not stored, so the next launch tries again.
                    if(StringUtil.isEmpty(s)){
                        Logger.d(TAG,"设备Id返回为空！");
                    }else {
                        SharedParamsUtil.getInstance().putStr("device_id", s);
                    }

                    checkVersion();
                },throwable -> {
                    Logger.e(TAG,"获取设备id出错："+throwable.getMessage());
                    // The version check still runs when fetching the id fails, so startup proceeds
                    // either way.
                    checkVersion();
                }).isDisposed();
    }
}
