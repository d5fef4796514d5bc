/*
 * Shows the signed-in user's profile card and handles sign-out. doBusiness asks UserInfoPresenter
 * for the profile using the cached user_id. A successful result fills the views through initInfo,
 * while an error fills them from cached UserInfoEntity fields instead. Event messages update the
 * name or avatar in place. Tapping sign-out first asks the presenter for the local data size, and
 * that text becomes the title of a confirmation dialog; confirming wipes the cached user and local
 * stores, clears push tags and opens SelectActivity.
 */
package com.belvovex.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.belvovex.R;
import com.belvovex.activity.PersonInfoActivity;
import com.belvovex.activity.SelectActivity;
import com.belvovex.base.BaseFragment;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.bean.table.MaintainInfoManager;
import com.belvovex.bean.table.MaintainLocalManager;
import com.belvovex.bean.table.OperationLocalManager;
import com.belvovex.bean.table.SystemMsgManager;
import com.belvovex.common.Constant;
import com.belvovex.databinding.FragmentMineBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.dialog.base.BindViewHolder;
import com.belvovex.presenter.UserInfoPresenter;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.GlideUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.view.UserInfoView;

import java.util.Objects;

public class MineFragment extends BaseFragment<UserInfoPresenter> implements UserInfoView {

    /**
     * Valid from setContentView until onDestroy clears it; any callback that arrives after
     * onDestroy would find it null.
     */
    private FragmentMineBinding binding;

    public static MineFragment newInstance(Bundle bundle) {
        MineFragment fragment = new MineFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initView() {
        // Only these two views get the listener, so onClick treats any view that is not tvSignOut
        // as the person-info row.
        CommonUtil.setOnClickListener(v -> onClick(v), binding.tvSignOut, binding.llPersonInfo);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doBusiness() {
        // 获取用户信息
        String userId = UserInfoEntity.getUserInfo("user_id", "");
        // With no cached id, the empty default is sent as it is; the answer arrives in
        // userInfoResponse or userInfoError.
        mPresenter.getUserInfo(userId);
    }

    @Override
    protected UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected boolean useEvent() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void userInfoResponse(UserInfoEntity userInfo) {
        initInfo(userInfo);
    }

    @Override
    public void changeResponse(String url) {

    }

    @Override
    public void onMessage(int code, Object o) {
        // 修改昵称
        if (code == Constant.REFRESH_NAME) {
            // For REFRESH_NAME and REFRESH_AVATAR, o must be a String, or this cast throws
            // ClassCastException.
            String name = (String) o;
            // Unlike initInfo, no " >" suffix is appended here, so a refreshed name is shown
            // without the arrow.
            name = StringUtil.replaceEmpty(name, "昵称为空");
            binding.tvName.setText(name);
        }
        // 修改头像
        if (code == Constant.REFRESH_AVATAR) {
            String url = (String) o;
            url = StringUtil.replaceEmpty(url);
            GlideUtil.getInstance().loadNormalPic(binding.imgHead, url);
        }
    }

    @Override
    public void userInfoError(Throwable e) {
        // 拿到缓存的信息
        String photo = UserInfoEntity.getUserInfo("photo", "");
        // Each field here comes from the local cache with an empty-string default rather than from
        // the failed response; the name gets neither the placeholder text nor the " >" suffix.
        GlideUtil.getInstance().loadNormalPicWithHolder(binding.imgHead, photo, R.drawable.img_default_head);

        String name = UserInfoEntity.getUserInfo("username", "");
        binding.tvName.setText(name);

        String id = UserInfoEntity.getUserInfo("sip_id", "");
        binding.tvId.setText(id);

        String type = UserInfoEntity.getUserInfo("expert", "");
        binding.tvAuthentication.setText(textAuth(type));

        // 设置认证图标
        int res = imgAuth(type);
        Context context = getContext();
        // Throws NullPointerException if the fragment is detached when the error arrives, because
        // the drawable lookup needs a Context.
        Objects.requireNonNull(context);
        Drawable drawable = ContextCompat.getDrawable(context, res);
        binding.tvAuthentication.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void onSizeResponse(String value) {
        // value becomes the dialog title. Outside taps cannot dismiss the dialog, so the user must
        // pick tv_fine or tv_cancel, and both are routed to onDialogClick.
        new TDialog.Builder(getChildFragmentManager())
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setLayoutRes(R.layout.dialog_login_out)
                .setOnBindViewListener(viewHolder -> {
                    TextView title = viewHolder.getView(R.id.tv_title);
                    title.setText(value);
                })
                .addOnClickListener(R.id.tv_fine, R.id.tv_cancel)
                .setOnViewClickListener((viewHolder, view, tDialog) -> onDialogClick(viewHolder, view, tDialog))
                .create()
                .show();
    }

    private void initInfo(UserInfoEntity userInfo) {
        // A null profile leaves every view as it was, with no fallback to the cache.
        if (userInfo == null) {
            return;
        }
        String photo = userInfo.getPhoto();
        GlideUtil.getInstance().loadNormalPicWithHolder(binding.imgHead, photo, R.drawable.img_default_head);

        String name = userInfo.getUsername();
        // An empty name becomes the placeholder, and then " >" is appended, e.g. "abc" is
        // displayed as "abc >".
        name = StringUtil.replaceEmpty(name, "昵称为空") + " >";
        binding.tvName.setText(name);

        String id = userInfo.getSipPhone();
        id = StringUtil.replaceEmpty(id, "id为空");
        binding.tvId.setText(id);

        String type = userInfo.getExpert();
        // type must be non-null, because textAuth and imgAuth switch on it and a String switch on
        // null throws NullPointerException.
        binding.tvAuthentication.setText(textAuth(type));

        // 设置认证图标
        int res = imgAuth(type);
        Context context = getContext();
        Objects.requireNonNull(context);
        Drawable drawable = ContextCompat.getDrawable(context, res);
        binding.tvAuthentication.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    private void onClick(View v) {
        // Sign-out does not log out directly: it requests the local size, and the confirmation
        // dialog is built later in onSizeResponse.
        if (v == binding.tvSignOut) {
            mPresenter.getLocalSize();
        } else {
            // 跳转个人信息界面
            startActivity(PersonInfoActivity.class, false);
        }
    }

    private void onDialogClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
        // View.findViewById returns the view itself when its own id matches, so this is true only
        // for the tv_fine click; tv_cancel skips the wipe and only dismisses.
        if (view == view.findViewById(R.id.tv_fine)) {
            // 清空缓存信息
            UserInfoEntity.deleteUserInfo();
            // 清空本地维保数据
            MaintainLocalManager.getInstance().deleteAllData();
            // 清空缓存维保信息
            MaintainInfoManager.getInstance().cleanData();
            // 清空系统消息
            SystemMsgManager.getInstance().cleanAllMsg();
            // 清空本地操作数据
            OperationLocalManager.getInstance().cleanAll();
            // 清除极光标签
            JPushInterface.cleanTags(requireContext(), 1);
            // 跳转选择页
            startActivity(SelectActivity.class, true);
        }
        // Runs for both buttons, so the dialog closes whether or not data was cleared.
        tDialog.dismiss();
    }

    private String textAuth(String type) {
        // Known states map to string resources; any other non-null value, including differently
        // spelled ones, gets the fixed fallback text.
        switch (type) {
            case "BY":
                // 认证通过
                return getString(R.string.certified);
            case "NOT_APPLIED":
                // 未认证
                return getString(R.string.not_certified);
            case "PENDIN_REVIEW":
                // 审核中
                return getString(R.string.under_review);
        }
        return "认证状态错误";
    }

    private int imgAuth(String value) {
        // "BY" alone gets the certified icon; NOT_APPLIED falls through to the same case as
        // PENDIN_REVIEW, and unknown values also get ic_under_review.
        switch (value) {
            case "BY":
                // 认证通过
                return R.drawable.ic_certified;
            case "NOT_APPLIED":
                // 未认证
            case "PENDIN_REVIEW":
                // 审核中
                return R.drawable.ic_under_review;
        }
        return R.drawable.ic_under_review;
    }
}
