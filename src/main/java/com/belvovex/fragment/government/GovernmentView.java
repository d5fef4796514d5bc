/*
 * Callback through which the presenter delivers the government info counts to the screen.
 */
package com.belvovex.fragment.government;

import com.belvovex.base.BaseView;
import com.belvovex.bean.GovernmentEntity;

/**
 * desc   : 政务 view interface
 */

public interface GovernmentView extends BaseView {

    void onGovernmentResponse(GovernmentEntity data);

}
