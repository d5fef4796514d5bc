/*
 * Callbacks AddSafetyPresenter uses to deliver the officer list and to report a successful add.
 */
package com.belvovex.activity.enter;

import com.belvovex.base.BaseView;
import com.belvovex.bean.SafetyOfficerEntity;

import java.util.List;

public interface AddSafetyView extends BaseView {

    void onSafetyResponse(List<SafetyOfficerEntity> response);

    void onAddSafetyResponse();
}
