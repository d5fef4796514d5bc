/*
 * Edits the user's nickname. The current name arrives in the launch params and fills the input,
 * the confirm button validates the new text and asks the presenter to change it, and
 * changeResponse stores the result and broadcasts it before closing.
 */
package com.belvovex.activity.info;

import android.os.Bundle;

import com.belvovex.R;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.common.Constant;
import com.belvovex.common.EventBus;
import com.belvovex.databinding.ActivityChangeNicknameBinding;
import com.belvovex.presenter.ChangeInfoPresenter;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.view.ChangeInfoView;

/**
 * 描述：修改昵称界面
 */
public class ChangeNameActivity extends BaseActivity<ChangeInfoPresenter> implements ChangeInfoView {

    private ActivityChangeNicknameBinding binding;
    /**
     * Original nickname from the params, "" when absent; it is kept to detect a submission that
     * changes nothing.
     */
    private String name;

    @Override
    protected void getParams(Bundle params) {
        name = params.getString("key_params_1", "");
    }

    @Override
    protected void setContentView() {
        binding = ActivityChangeNicknameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.etNickname.setText(name);
        CommonUtil.setOnClickListener(v -> {
            // This local shadows the field, so the field still holds the original value used in
            // the comparison below.
            String name = binding.etNickname.getText().toString();
            if (StringUtil.isEmpty(name)) {
                showToast(R.string.please_input_nickname);
                return;
            }
            // Example: with original "Tom", input "Tom" gives the not-changed toast and sends no
            // request, while "Tim" is sent. Empty input is rejected before this check.
            if (name.equals(this.name)) {
                showToast(R.string.nickname_not_change);
                return;
            }

            //提交更改 name
            mPresenter.changeName(name);

        }, binding.tvConfirmChange);

    }

    @Override
    protected void initData() {

    }

    /**
     * Required by ChangeInfoView but left empty here, since this screen never saves a signature.
     */
    @Override
    public void onSignResponse(String localPath) {

    }

    @Override
    protected int setResTitle() {
        return R.string.change_nickname;
    }

    @Override
    protected ChangeInfoPresenter initPresenter() {
        return new ChangeInfoPresenter(this);
    }

    @Override
    public void changeResponse(String name) {
        showToast(R.string.change_name_success);
        //更新个人信息
        UserInfoEntity.updateUserInfo("username", name);
        //更新个人信息
        EventBus.getInstance().post(Constant.REFRESH_NAME, name);
        // The stored "username" and event REFRESH_NAME are both updated before the screen closes.
        finish();
    }
}
