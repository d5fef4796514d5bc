/*
 * Lets the user draw a signature, saves it once storage permission is granted, and then acts on
 * the saved file according to the mode the caller passed in. Confirm checks the drawing and
 * requests the permission, and onGranted asks the presenter to save the bitmap under a timestamped
 * name. onSignResponse receives a local path and either uploads and submits it or posts it back by
 * event and closes. changeResponse handles the confirmed change by storing the new signature and
 * notifying listeners.
 */
package com.belvovex.activity.info;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.belvovex.R;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.common.Constant;
import com.belvovex.common.EventBus;
import com.belvovex.common.EventCode;
import com.belvovex.databinding.ActivityChangeAutographBinding;
import com.belvovex.presenter.ChangeInfoPresenter;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.TimeUtil;
import com.belvovex.view.ChangeInfoView;

import java.util.List;

/**
 * 描述：修改个性签名界面
 */
public class ChangeAutographActivity extends BaseActivity<ChangeInfoPresenter> implements ChangeInfoView {

    private ActivityChangeAutographBinding binding;

    private static final int CHANGE_AUTOGRAPH = 0;//修改个性签名
    private static final int EMPTY = -1;

    /**
     * Mode read from the launch params. It stays EMPTY when "key_params_1" is missing, and
     * setResTitle and onSignResponse treat that like any other caller that is not
     * CHANGE_AUTOGRAPH.
     */
    private int from = EMPTY;

    @Override
    protected void getParams(Bundle params) {
        from = params.getInt("key_params_1", EMPTY);
    }

    @Override
    protected int setResTitle() {
        // Only CHANGE_AUTOGRAPH gets the change-signature title. Any other value, EMPTY included,
        // shows the manual-sign title.
        return from == CHANGE_AUTOGRAPH ? R.string.change_autograph : R.string.manual_sign;
    }

    @Override
    protected void setContentView() {
        // binding is only assigned here, and initView, onClick and onGranted all reach the views
        // through it.
        binding = ActivityChangeAutographBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        CommonUtil.setOnClickListener(this::onClick, binding.tvCancel, binding.tvConfirm);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ChangeInfoPresenter initPresenter() {
        return new ChangeInfoPresenter(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void changeResponse(String signature) {
        showToast(R.string.change_autograph_success);
        // Stored user info is updated before event REFRESH_AUTOGRAPH is posted and the screen
        // closes.
        UserInfoEntity.updateUserInfo("signature", signature);
        //更新个人信息
        EventBus.getInstance().post(Constant.REFRESH_AUTOGRAPH, signature);
        finish();
    }

    @Override
    public void onSignResponse(String localPath) {

        // CHANGE_AUTOGRAPH uploads the saved image and submits it. Every other caller only gets the
        // local path back through event SIGN_RESULT.
        if (from == CHANGE_AUTOGRAPH) {
            Logger.d(TAG, localPath + ">>>>>>>>>>>>>>>>>>>>>>>>>");
            mPresenter.uploadImgAndSubmit(localPath);//上传并提交修改
        } else {
            EventBus.getInstance().post(EventCode.SIGN_RESULT, localPath);//签名只需带回，不用提交至服务器
            finish();
        }
    }

    private void onClick(View v) {
        if (v == binding.tvConfirm) {//签名确定
            //保存签名至本地
            if (binding.autographView.getBitmap() != null) {
                requestPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            } else {
                showToast(R.string.sign_cant_be_empty);
            }
        } else if (v == binding.tvCancel) {//取消绘制
            // Cancel only wipes the drawing; the screen stays open for another attempt.
            binding.autographView.clear();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // never picks the permanently-denied message over the plain failure message.
        showToast(never ? "权限被永久拒绝" : "相关权限获取失败");
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            // The name is "sign_" followed by whatever TimeUtil.getDateFormat returns, so two
            // saves with the same formatted time get the same name.
            String fileName = String.format("sign_%s", TimeUtil.getDateFormat());
            mPresenter.saveSign(fileName, binding.autographView.getBitmap());
        } else {
            // A partial grant is treated as a failure and nothing is saved.
            showToast("相关权限获取失败");
        }
    }

}
