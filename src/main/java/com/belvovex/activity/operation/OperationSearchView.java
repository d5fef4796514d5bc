/*
 * Screen contract for the elevator search list, with no extra callbacks.
 */
package com.belvovex.activity.operation;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.OperationSearchEntity;

public interface OperationSearchView extends BaseListView<OperationSearchEntity> {
}
