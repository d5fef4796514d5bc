/*
 * Callbacks that end an operation submit: success after the local delete ran, or a delete that
 * threw.
 */
package com.belvovex.activity.local;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.local.OperationLocalEntity;

public interface OperationLocalView extends BaseListView<OperationLocalEntity> {

  void onAddSuccess();

  void onDeleteFail();
}
