/*
 * Screen contract for the elevator entry: list display plus an add-success callback.
 */
package com.belvovex.activity.operation;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.OperationEnter;

public interface OperationEnterView extends BaseListView<OperationEnter> {
    void onAddOperationSuccess();
}
