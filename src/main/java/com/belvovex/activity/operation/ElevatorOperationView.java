/*
 * Callbacks the elevator operation presenter uses to report loaded details, load errors, signature
 * upload, server add and local save outcomes.
 */
package com.belvovex.activity.operation;

import com.belvovex.base.BaseView;
import com.belvovex.bean.OperationEnterParams;

public interface ElevatorOperationView extends BaseView {

    void onOperationResponse(OperationEnterParams enterParams);

    void onOperationError(Throwable throwable);

    void onAddSuccess();

    void onUploadSuccess(String url);

    void onSaveSuccess();
}
