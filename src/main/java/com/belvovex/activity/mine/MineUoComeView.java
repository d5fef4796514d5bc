/*
 * Contract between the pending-maintenance list screen and its presenter, adding delivery of one
 * local record.
 */
package com.belvovex.activity.mine;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.MineUoComeEntity;
import com.belvovex.bean.local.MaintainInfoLocalEntity;

public interface MineUoComeView extends BaseListView<MineUoComeEntity> {

    void onLocalResponse(MaintainInfoLocalEntity entity);

}
