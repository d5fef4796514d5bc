/*
 * Collects a unified social credit code and an elevator number, checks that neither is blank, and
 * opens ElevatorEnterListActivity with them stored under key_params_1 and key_params_2.
 */
package com.belvovex.activity.enter;

import android.os.Bundle;

import com.belvovex.R;
import com.belvovex.base.BaseActivity;
import com.belvovex.base.BasePresenter;
import com.belvovex.databinding.ActivityElevatorEnterBinding;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.StringUtil;

public class ElevatorEnterActivity extends BaseActivity<BasePresenter<?>> {

    private ActivityElevatorEnterBinding binding;

    @Override
    protected void initView() {
        CommonUtil.setOnClickListener(v -> {

            // The input is trimmed, so a field holding only spaces counts as blank.
            String code =  binding.etCode.getText().toString().trim();
            String number = binding.etNumber.getText().toString().trim();

            // The credit code is checked first, so when both fields are blank only its toast
            // appears.
            if (StringUtil.isEmpty(code)){
                showToast("请输入统一社会信用代码");
                return;
            }

            if (StringUtil.isEmpty(number)){
                showToast("请输入电梯编号");
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("key_params_1",code);
            bundle.putString("key_params_2",number);
            startActivityWithBundle(ElevatorEnterListActivity.class,bundle,false);

        },binding.tvConfirm);
    }

    @Override
    protected int setResTitle() {
        return R.string.elevator_enter;
    }

    @Override
    protected void setContentView() {
        binding = ActivityElevatorEnterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {

    }
}
