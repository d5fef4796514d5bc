/*
 * Entry screen that offers login or registration. Both buttons open LoginRegisterActivity with a
 * mode number in key_params_1, and the screen closes itself when a CLOSE_SELECT event arrives.
 */
package com.belvovex.activity;

import android.os.Bundle;
import android.view.View;

import com.belvovex.activity.login.LoginRegisterActivity;
import com.belvovex.base.BaseActivity;
import com.belvovex.base.BasePresenter;
import com.belvovex.common.EventCode;
import com.belvovex.databinding.ActivitySelectBinding;
import com.belvovex.util.CommonUtil;

/**
 * 描述：登录/注册选择界面
 */
public class SelectActivity extends BaseActivity<BasePresenter<?>> {

    private ActivitySelectBinding binding;

    @Override
    protected void setContentView() {
        binding = ActivitySelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        CommonUtil.setOnClickListener(this::onClick, binding.tvLogin, binding.tvRegister);
    }

    private void onClick(View v) {
        // 参数：0-登录 1-注册
        Bundle bundle = new Bundle();
        // Any view other than tvLogin counts as register, so tvRegister sends 1.
        bundle.putInt("key_params_1", v == binding.tvLogin ? 0 : 1);
        startActivityWithBundle(LoginRegisterActivity.class, bundle, false);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onMessage(int eventCode, Object eventArgs) {
        // 登录成功后关闭选择页
        if (eventCode == EventCode.CLOSE_SELECT) {
            // Only CLOSE_SELECT is acted on; other event codes are ignored.
            finish();
        }
    }
}
