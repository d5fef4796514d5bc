/*
 * Callbacks the login presenter fires after a login, a sent code or a finished registration.
 */
package com.belvovex.activity.login;

import com.belvovex.base.BaseView;
import com.belvovex.bean.UserInfoEntity;

public interface LoginRegisterView extends BaseView {

    void onLoginResponse(UserInfoEntity userInfoEntity);

    void onGetCodeResponse();

    void onRegisterResponse();
}
