/*
 * Callbacks the reset presenter fires after a code is sent or a password is reset.
 */
package com.belvovex.activity.login;

import com.belvovex.base.BaseView;

public interface ForgetPasswordView extends BaseView {

    void onGetCodeResponse();

    void onResetResponse();
}
