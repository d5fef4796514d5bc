/*
 * Screen contract for the overdue list, plus the notice-success callback.
 */
package com.belvovex.activity.overdue;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.OverdueMaintainEntity;

public interface OverdueMaintainListView extends BaseListView<OverdueMaintainEntity> {

    void onNoticeResponse();
}
