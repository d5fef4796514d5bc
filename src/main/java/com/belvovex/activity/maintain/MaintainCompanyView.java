/*
 * View contract fixing the base list view to MaintainCompanyEntity rows.
 */
package com.belvovex.activity.maintain;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.MaintainCompanyEntity;

public interface MaintainCompanyView extends BaseListView<MaintainCompanyEntity> {
}
