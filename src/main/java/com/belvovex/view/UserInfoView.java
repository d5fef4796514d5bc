package com.belvovex.view;

import com.belvovex.base.BaseView;
import com.belvovex.bean.UserInfoEntity;

/**
 * 我的界面的View，由 UserInfoPresenter 回调
 */
public interface UserInfoView extends BaseView {

    /**
     * 获取用户信息成功
     */
    void userInfoResponse(UserInfoEntity userInfo);

    /**
     * 获取用户信息失败
     */
    void userInfoError(Throwable e);

    /**
     * 修改头像成功，返回上传后的头像地址
     */
    void changeResponse(String url);

    /**
     * 本地暂存数据统计完成，返回退出登录的提示语
     */
    void onSizeResponse(String message);
}
