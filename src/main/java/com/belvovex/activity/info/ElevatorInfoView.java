/*
 * Callback through which fetched elevator details reach the screen.
 */
package com.belvovex.activity.info;

import com.belvovex.base.BaseView;
import com.belvovex.bean.TouristElevatorInfo;

public interface ElevatorInfoView extends BaseView{
    void onElevatorInfoResponse(TouristElevatorInfo elevatorInfo);
}
