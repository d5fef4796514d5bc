/*
 * Marker view contract for the overdue list; adds nothing to BaseListView.
 */
package com.belvovex.activity.service;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.OverdueUninsuredEntity;

public interface OverdueUninsuredView extends BaseListView<OverdueUninsuredEntity> {
}
