/*
 * View contract for the staff list screen, adding nothing to the base list view.
 */
package com.belvovex.activity.maintain;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.MaintainPersonEntity;

public interface MaintainPersonView extends BaseListView<MaintainPersonEntity> {
}
