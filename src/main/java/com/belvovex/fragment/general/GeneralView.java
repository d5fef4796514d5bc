/*
 * Callback through which the presenter delivers the home-page advertisement result to the screen.
 */
package com.belvovex.fragment.general;

import com.belvovex.base.BaseView;
import com.belvovex.bean.AdvertiseEntity;

/**
 * desc   : 一般逻辑  view interface
 */

public interface GeneralView extends BaseView {

    void bannerResponse(AdvertiseEntity data);
}
