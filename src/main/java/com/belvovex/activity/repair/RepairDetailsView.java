/*
 * Callbacks the repair details presenter uses to return loaded details, submit success and
 * compressed image paths.
 */
package com.belvovex.activity.repair;

import com.belvovex.base.BaseView;
import com.belvovex.bean.RepairDetailsEntity;

public interface RepairDetailsView extends BaseView {
    void onDetailsResponse(RepairDetailsEntity repairDetailsEntity);

    void onSubmitResponse();

    void onZipImgResponse(String path);
}
