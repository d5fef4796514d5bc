/*
 * Empty view contract for the government home screen, adding nothing to BaseView.
 */
package com.belvovex.activity.home;

import com.belvovex.base.BaseView;

public interface GovernmentHomeView extends BaseView {

}
