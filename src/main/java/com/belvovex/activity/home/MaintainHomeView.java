/*
 * Callback contract the presenter uses to report a missing ID card.
 */
package com.belvovex.activity.home;

import com.belvovex.base.BaseView;

/**
 * 说明 : 维保端
 */
public interface MaintainHomeView extends BaseView {
    void onIdCardEmpty();
}
