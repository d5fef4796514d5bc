/*
 * Shows and edits the signed-in user's profile: nickname, ID, phone, avatar, signature image and
 * app version. On start the presenter fetches the profile for the cached user_id. A success fills
 * the screen from the response and a failure falls back to the values cached in UserInfoEntity,
 * both through showInfo. Nickname and signature edits happen on other screens and come back as
 * event-bus messages handled in onMessage. The avatar flow runs from the dialog to a permission
 * request, a camera capture into imgFile and a presenter upload, and changeResponse then caches
 * the new URL and broadcasts it.
 */
package com.belvovex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;

import com.belvovex.R;
import com.belvovex.activity.info.ChangeAutographActivity;
import com.belvovex.activity.info.ChangeNameActivity;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.common.Constant;
import com.belvovex.common.EventBus;
import com.belvovex.databinding.ActivityPersonInfoBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.dialog.base.BindViewHolder;
import com.belvovex.presenter.UserInfoPresenter;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.FileUtil;
import com.belvovex.util.GlideUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.view.UserInfoView;

import java.io.File;
import java.util.List;

/**
 * 描述：个人信息界面（昵称、签名、头像、版本号）
 */
public class PersonInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView {

    private ActivityPersonInfoBinding binding;
    /**
     * 当前昵称，传给修改昵称界面
     */
    private String name;
    /**
     * 拍照保存的图片文件
     */
    private File imgFile;

    @Override
    protected void setContentView() {
        binding = ActivityPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void initData() {
        // The nickname is seeded from cache so the rename screen has a value even before the
        // network reply arrives.
        name = UserInfoEntity.getUserInfo("username", "");
    }

    @Override
    protected void initView() {
        binding.tvVersion.setText(getVersionName());
        // All three rows go to onClick, which tells them apart by view identity.
        CommonUtil.setOnClickListener(this::onClick, binding.llNickname, binding.llAutograph, binding.llChangeAvatar);
    }

    /**
     * The profile request uses the cached user_id, or an empty string when none is cached.
     */
    @Override
    protected void doBusiness() {
        // 获取用户信息
        mPresenter.getUserInfo(UserInfoEntity.getUserInfo("user_id", ""));
    }

    @Override
    protected String setStringTitle() {
        return "个人信息";
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this screen into event-bus messages, which arrive in onMessage.
        return true;
    }

    private void onClick(View v) {
        if (v == binding.llNickname) {
            // 修改昵称，带上当前昵称
            Bundle bundle = new Bundle();
            // The rename screen receives the current nickname under key_params_1, so showInfo and
            // onMessage must keep name up to date.
            bundle.putString("key_params_1", name);
            startActivityWithBundle(ChangeNameActivity.class, bundle, false);
        } else if (v == binding.llAutograph) {
            // 修改个性签名（0-修改模式）
            Bundle bundle = new Bundle();
            // Here key_params_1 carries a mode number rather than text.
            bundle.putInt("key_params_1", 0);
            startActivityWithBundle(ChangeAutographActivity.class, bundle, false);
        } else if (v == binding.llChangeAvatar) {
            // 更换头像
            new TDialog.Builder(getSupportFragmentManager())
                    .setGravity(Gravity.BOTTOM)
                    .setLayoutRes(R.layout.dialog_take_photo)
                    .addOnClickListener(R.id.tv_take_photo, R.id.tv_cancel)
                    .setOnViewClickListener(this::onImgClick)
                    .create()
                    .show();
        }
    }

    private void onImgClick(BindViewHolder holder, View view, TDialog tDialog) {
        // Only the take-photo entry starts the permission flow; cancel falls straight through to
        // dismiss.
        if (view == holder.getView(R.id.tv_take_photo)) {
            //拍照
            requestPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        // The dialog closes for either button.
        tDialog.dismiss();
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // When never is true the message points the user to system settings; otherwise it only
        // reports the denial.
        if (never) {
            showToast("相关权限被永久拒绝，请前往设置中开启");
        } else {
            showToast("相关权限被拒绝，无法使用对应功能");
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // The camera opens only when every requested permission was granted; a partial grant is
        // treated as a denial.
        if (all) {
            takePhoto();
        } else {
            showToast("相关权限被拒绝，无法使用对应功能");
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle image capture.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // imgFile is kept in a field because onActivityResult needs the same path after the
            // camera app returns; if the file is null, nothing happens.
            imgFile = FileUtil.createImgFile();
            if (imgFile != null) {
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        FileProvider.getUriForFile(this, Constant.FILE_PROVIDER_AUTHORITY, imgFile) :
                        Uri.fromFile(imgFile);
                // With EXTRA_OUTPUT the camera writes the full image into imgFile, which is why
                // the result intent's data is not read.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, Constant.REQUEST_CODE_TAKE_PHOTO);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照成功后上传头像并提交
        if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK && imgFile != null) {
            // Only a successful capture for this request code uploads; a cancelled capture sends
            // nothing.
            mPresenter.uploadImgAndSubmit(imgFile.getAbsolutePath());
        }
    }

    @Override
    public void userInfoResponse(UserInfoEntity userInfo) {
        // A null profile leaves the current display unchanged.
        if (userInfo == null) {
            return;
        }
        showInfo(userInfo.getUsername(), userInfo.getPhoto(), userInfo.getSipPhone(),
                userInfo.getMobile(), userInfo.getSignature());
    }

    /**
     * On failure the cached values fill the screen; the cache keys differ from the response
     * getters, for example sip_id feeds the ID row and user_phone feeds the phone row.
     */
    @Override
    public void userInfoError(Throwable e) {
        // 请求失败时显示缓存的信息
        showInfo(UserInfoEntity.getUserInfo("username", ""),
                UserInfoEntity.getUserInfo("photo", ""),
                UserInfoEntity.getUserInfo("sip_id", ""),
                UserInfoEntity.getUserInfo("user_phone", ""),
                UserInfoEntity.getUserInfo("signature", ""));
    }

    private void showInfo(String username, String photo, String sipId, String mobile, String signature) {
        // name takes the one-argument replaceEmpty form, not the placeholder version used for the
        // label, so the label text is not what gets passed on for renaming.
        name = StringUtil.replaceEmpty(username);
        binding.tvNickname.setText(StringUtil.replaceEmpty(username, "昵称为空"));
        binding.tvId.setText(StringUtil.replaceEmpty(sipId, "id为空"));
        binding.tvPhoneNumber.setText(StringUtil.replaceEmpty(mobile));
        // The avatar loads with img_default_head as its placeholder.
        GlideUtil.getInstance().loadNormalPicWithHolder(binding.imgHead, photo, R.drawable.img_default_head);
        // The signature is an image URL, so it is loaded into imgAutograph rather than shown as
        // text.
        GlideUtil.getInstance().loadNormalPic(binding.imgAutograph, StringUtil.replaceEmpty(signature));
    }

    @Override
    public void changeResponse(String url) {
        // 头像修改成功
        showToast("头像修改成功");
        // The cached photo is updated so userInfoError and later screens show the new avatar.
        UserInfoEntity.updateUserInfo("photo", url);
        GlideUtil.getInstance().loadNormalPicWithHolder(binding.imgHead, url, R.drawable.img_default_head);
        // REFRESH_AVATAR carries the new URL to other subscribed screens.
        EventBus.getInstance().post(Constant.REFRESH_AVATAR, url);
    }

    /**
     * Size responses from the shared view interface are not used on this screen.
     */
    @Override
    public void onSizeResponse(String value) {

    }

    @Override
    public void onMessage(int code, Object o) {
        // 修改昵称
        if (code == Constant.REFRESH_NAME) {
            // REFRESH_NAME carries the new nickname as a String; name is updated too, so a second
            // rename starts from the latest value.
            name = StringUtil.replaceEmpty((String) o);
            binding.tvNickname.setText(StringUtil.replaceEmpty(name, "昵称为空"));
        }
        // 修改个性签名
        if (code == Constant.REFRESH_AUTOGRAPH) {
            // REFRESH_AUTOGRAPH carries the new signature image URL as a String.
            GlideUtil.getInstance().loadNormalPic(binding.imgAutograph, StringUtil.replaceEmpty((String) o));
        }
    }

    /**
     * 获取应用版本名
     */
    private String getVersionName() {
        try {
            // Flag 0 requests no extra package data, since only versionName is needed.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the version label is left empty.
            return "";
        }
    }
}
