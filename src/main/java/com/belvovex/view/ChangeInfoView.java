package com.belvovex.view;

import com.belvovex.base.BaseView;

/**
 * 修改个人信息（昵称、签名）的View，由 ChangeInfoPresenter 回调
 */
public interface ChangeInfoView extends BaseView {

    /**
     * 修改成功，返回提交的值（昵称或签名图片地址）
     */
    void changeResponse(String value);

    /**
     * 签名图片保存到本地成功，返回本地路径
     */
    void onSignResponse(String localPath);
}
