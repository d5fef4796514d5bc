/*
 * Drives one screen in two modes, login or register, chosen by an int in the launching bundle. It
 * validates the form and calls LoginRegisterPresenter. On a login result it saves the user, tags
 * the device for push by phone number, and opens a home screen picked from the post id and role.
 * Register mode adds a code row whose button stays disabled during a 60 s countdown. The phone
 * field is written on every click and read later by the login callback.
 */
package com.belvovex.activity.login;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.belvovex.R;
import com.belvovex.activity.UserAgreementActivity;
import com.belvovex.activity.home.GovernmentHomeActivity;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.activity.home.TouristHomeActivity;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.common.EventBus;
import com.belvovex.common.EventCode;
import com.belvovex.databinding.ActivityLoginRefisterBinding;
import com.belvovex.thread.SixtyTimer;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.StringUtil;

import java.util.HashSet;
import java.util.Set;

public class LoginRegisterActivity extends BaseActivity<LoginRegisterPresenter>
        implements LoginRegisterView {

    /**
     * 参数：0-login 1-register
     */
    private int mode;
    /**
     * Last phone number read from the form; onLoginResponse uses it as the push tag.
     */
    private String phone;

    private ActivityLoginRefisterBinding binding;
    private SixtyTimer timer;

    @Override
    protected LoginRegisterPresenter initPresenter() {
        return new LoginRegisterPresenter(this);
    }

    @Override
    protected void initData() {
        timer = new SixtyTimer(60000L, (remainSeconds) ->
                binding.tvGetCode.setText(remainSeconds + "秒后重试"), () -> {
            binding.tvGetCode.setText(R.string.get_verification_code);
            binding.tvGetCode.setEnabled(true);
        });
    }

    @Override
    protected void getParams(Bundle bundle) {
        // A missing key yields -1, which initView treats as no mode.
        mode = bundle.getInt("key_params_1", -1);
    }

    @Override
    protected void initView() {
        // With no mode the layout keeps its defaults and no click listeners are attached, so every
        // button is inert.
        if (-1 == mode) {
            return;
        }
        // Mode 0 shows forgot-password and hides the code row. Any other value, such as 1, shows
        // the code row and uses the register label and image.
        binding.tvForgetPassword.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        binding.tvOperator.setText(getString(mode == 0 ? R.string.login : R.string.register));
        binding.llGetCode.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        binding.viewGetCode.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        binding.imgText.setImageResource(mode == 0 ? R.drawable.img_text_login : R.drawable.img_text_register);

        CommonUtil.setOnClickListener(v -> onClick(v), binding.tvOperator, binding.tvForgetPassword, binding.tvGetCode, binding.tvClause);
    }

    @Override
    protected void setContentView() {
        binding = ActivityLoginRefisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void onClick(View v) {
        // Stored on the field rather than a local, so the login callback sees the number from the
        // last click.
        phone = binding.etPhoneNumber.getText().toString().trim();
        if (v == binding.tvOperator) {
            String password = binding.etPassword.getText().toString().trim();
            String code = binding.etGetCode.getText().toString();
            boolean checked = binding.cbClause.isChecked();
            if (StringUtil.isEmpty(phone)) {
                showToast(R.string.please_input_number);
                return;
            }
            // An entry shorter than 11 characters, such as 10 digits, is rejected; longer ones
            // pass.
            if (phone.length() < 11) {
                showToast("请输入正确的手机号");
                return;
            }
            if (StringUtil.isEmpty(password)) {
                showToast(R.string.please_input_password);
                return;
            }
            if (!checked) {
                showToast(R.string.please_argument_user);
                return;
            }
            // The code is checked only in register mode and only after the agreement box, so login
            // ignores the code field. A mode other than 0 or 1 sends nothing.
            if (0 == mode) {
                mPresenter.login(phone, password);
            } else if (1 == mode) {
                if (StringUtil.isEmpty(code)) {
                    showToast(R.string.please_input_verification_code);
                    return;
                }
                mPresenter.register(phone, password, code);
            }
        } else if (v == binding.tvForgetPassword) {
            startActivity(ForgetPasswordActivity.class, false);
        } else if (v == binding.tvGetCode) {
            // Requesting a code checks only that the number is not empty, not its length.
            if (StringUtil.isEmpty(phone)) {
                showToast(R.string.please_input_number);
                return;
            }
            mPresenter.getCode(phone);
        } else if (v == binding.tvClause) {
            startActivity(UserAgreementActivity.class, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onLoginResponse(UserInfoEntity userInfoEntity) {

        // This post, saving the user and setting the push tag all run before the user-type check
        // below. They therefore happen even for a type that is then refused.
        EventBus.getInstance().post(EventCode.CLOSE_SELECT);
        // 保存用户信息
        UserInfoEntity.saveUserInfo(userInfoEntity);
        // 极光推送以手机号设置标签
        Set<String> set = new HashSet<>();
        set.add(phone);
        // The 1 is the sequence number passed with the tag request.
        JPushInterface.setTags(this, 1, set);

        String roleName = userInfoEntity.getRole().getName();
        String userType = userInfoEntity.getPostId();

        // Routing by post id, then role. ADMIN with ROLE_MAINTENANCE opens MaintainHomeActivity,
        // and so does MAINTENANCE_STAFF with ROLE_MAINTENANCE or ROLE_TOURIST. ADMIN with
        // ROLE_SUPERVISE opens GovernmentHomeActivity, and GENERAL opens TouristHomeActivity
        // whatever the role. Every other pair shows a toast and stays here.
        if ("ADMIN".equals(userType)) {
            if ("ROLE_MAINTENANCE".equals(roleName)) {
                startActivity(MaintainHomeActivity.class, true);
            } else if ("ROLE_SUPERVISE".equals(roleName)) {
                startActivity(GovernmentHomeActivity.class, true);
            } else {
                showToast("暂未开放该类型用户登录");
            }
        } else if ("MAINTENANCE_STAFF".equals(userType)) {
            if ("ROLE_MAINTENANCE".equals(roleName)) {
                startActivity(MaintainHomeActivity.class, true);
            } else if ("ROLE_TOURIST".equals(roleName)) {
                startActivity(MaintainHomeActivity.class, true);
            } else {
                showToast("暂未开放该类型用户登录");
            }
        } else if ("GENERAL".equals(userType)) {
            startActivity(TouristHomeActivity.class, true);
        } else {
            showToast("暂未开放该类型用户登录");
        }
    }

    @Override
    public void onGetCodeResponse() {
        showToast(R.string.get_code_success);
        timer.start();
        binding.tvGetCode.setEnabled(false);
    }

    @Override
    public void onRegisterResponse() {
        showToast("注册成功");
        finish();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
