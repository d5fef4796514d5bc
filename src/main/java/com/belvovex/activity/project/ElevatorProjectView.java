/*
 * Callback contract that the project presenter uses to hand the count summary to the list screen.
 */
package com.belvovex.activity.project;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.ElevatorCountEntity;
import com.belvovex.bean.ElevatorProjectEntity;

public interface ElevatorProjectView extends BaseListView<ElevatorProjectEntity> {
    void onCountResponse(ElevatorCountEntity entity);
}
