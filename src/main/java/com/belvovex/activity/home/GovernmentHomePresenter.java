/*
 * Presenter for the government home screen; it only passes the view to BasePresenter.
 */
package com.belvovex.activity.home;

import com.belvovex.base.BasePresenter;

public class GovernmentHomePresenter extends BasePresenter<GovernmentHomeView> {

    public GovernmentHomePresenter(GovernmentHomeView view) {
        super(view);
    }

}
