/*
 * Presenter for the tourist home screen; it only binds the view through BasePresenter.
 */
package com.belvovex.activity.home;

import com.belvovex.base.BasePresenter;

/**
 * 说明 : 游客主页
 */
public class TouristHomePresenter extends BasePresenter<TouristHomeView> {

    public TouristHomePresenter(TouristHomeView view) {
        super(view);
    }
}
