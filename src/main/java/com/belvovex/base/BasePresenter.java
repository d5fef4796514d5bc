/*
 * Base for presenters: holds the view passed at construction, plus two service interfaces that
 * NetworkManager supplies when each presenter is created.
 */
package com.belvovex.base;

import com.belvovex.reponsitory.NetworkManager;
import com.belvovex.reponsitory.api.EzService;
import com.belvovex.reponsitory.api.MainService;

/**
 * 基础Presenter类
 */
public abstract class BasePresenter<V extends BaseView> {
    protected final String TAG = this.getClass().getSimpleName();

    protected MainService mMainService = NetworkManager.INSTANCE.getMainService();
    protected EzService mEzService = NetworkManager.INSTANCE.getEzService();

    protected V mView;

    public BasePresenter(V _mView) {
        this.mView = _mView;
    }

    void detachView() {
        // After this, mView is null, so nothing may call the view once it is detached.
        this.mView = null;
    }

}
