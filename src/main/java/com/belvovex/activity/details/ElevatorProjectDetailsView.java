/*
 * View contract for the project details list; it adds nothing beyond BaseListView.
 */
package com.belvovex.activity.details;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.ElevatorProjectDetailsEntity;

public interface ElevatorProjectDetailsView extends BaseListView<ElevatorProjectDetailsEntity> {
}
