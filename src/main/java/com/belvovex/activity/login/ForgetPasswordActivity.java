/*
 * Runs the password-reset screen: it checks the phone, code, password and agreement box on the
 * form, then hands the values to ForgetPasswordPresenter, which calls back through
 * ForgetPasswordView. The binding inflated in setContentView is read by every click handler and
 * timer callback. The timer built in initData is started only after the presenter reports that a
 * code was sent. While it runs, the get-code button stays disabled and shows the seconds left, and
 * onDestroy cancels it.
 */
package com.belvovex.activity.login;

import android.view.View;

import com.belvovex.R;
import com.belvovex.activity.UserAgreementActivity;
import com.belvovex.base.BaseActivity;
import com.belvovex.databinding.ActivityForgetPasswordBinding;
import com.belvovex.thread.SixtyTimer;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.StringUtil;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView {

    private ActivityForgetPasswordBinding binding;
    /**
     * Countdown for the get-code button; it is cancelled and set to null in onDestroy.
     */
    private SixtyTimer timer;

    @Override
    protected ForgetPasswordPresenter initPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected void initData() {
        // A 60000 ms countdown. Each tick writes the remaining seconds into the button as "N秒后重试".
        // The end callback puts back the original label and turns the button back on.
        timer = new SixtyTimer(60000L, (remainSeconds) ->
                binding.tvGetCode.setText(remainSeconds + "秒后重试"), () -> {
            binding.tvGetCode.setText(R.string.get_verification_code);
            binding.tvGetCode.setEnabled(true);
        });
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
    protected void initView() {
        CommonUtil.setOnClickListener(v -> onClick(v), binding.tvGetCode, binding.tvSubmit, binding.tvClause);
    }

    private void onClick(View v) {
        String phone = binding.etPhoneNumber.getText().toString().trim();
        if (v == binding.tvGetCode) {
            if (StringUtil.isEmpty(phone)) {
                showToast(R.string.please_input_number);
                return;
            }
            // Only short numbers are rejected here: a 10-character entry stops, while 11 or more
            // characters pass. The submit branch below checks only that the phone is not empty.
            if (phone.length() < 11) {
                showToast("请输入正确的手机号");
                return;
            }
            mPresenter.getCode(phone);
        } else if (v == binding.tvSubmit) {
            boolean checked = binding.cbClause.isChecked();
            // The code is taken as typed without trim, unlike the phone and password.
            String code = binding.etGetCode.getText().toString();
            if (StringUtil.isEmpty(phone)) {
                showToast(R.string.please_input_number);
                return;
            }
            if (StringUtil.isEmpty(code)) {
                showToast(R.string.please_input_verification_code);
                return;
            }
            String password = binding.etPassword.getText().toString().trim();
            if (StringUtil.isEmpty(password)) {
                showToast(R.string.please_input_password);
                return;
            }
            if (!checked) {
                showToast(R.string.please_argument_user);
                return;
            }
            mPresenter.reset(phone, password, code);
        } else if (v == binding.tvClause) {
            startActivity(UserAgreementActivity.class, false);
        }
    }

    @Override
    protected void setContentView() {
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onGetCodeResponse() {
        showToast(R.string.get_code_success);
        // The button is switched off here and is switched back on only by the timer's end callback
        // built in initData.
        binding.tvGetCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void onResetResponse() {
        showToast("密码重置成功");
        finish();
    }
}
