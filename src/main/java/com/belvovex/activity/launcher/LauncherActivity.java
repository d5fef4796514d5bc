/*
 * Runs at app start. It reads the login state, the chosen identity and whether the privacy terms
 * were accepted, then makes startup wait on that consent and on runtime permissions. Once
 * permissions are granted, or a recent refusal is still inside its waiting window, it asks the
 * presenter for a device id, initializes the third-party libraries and waits for the presenter's
 * version check. The version result either shows an update dialog or routes to the home screen
 * that matches the user's identity. A denial stores its time in shared preferences and restarts
 * this screen, and isTimeOut reads that time on the next pass.
 */
package com.belvovex.activity.launcher;

import android.Manifest;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.belvovex.R;
import com.belvovex.activity.SelectActivity;
import com.belvovex.activity.UserAgreementActivity;
import com.belvovex.activity.home.GovernmentHomeActivity;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.activity.home.TouristHomeActivity;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.databinding.ActivityLauncherBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.util.AliOssUtil;
import com.belvovex.util.LocationUtil;
import com.belvovex.util.MarketUtil;
import com.belvovex.util.SharedParamsUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.videogo.openapi.EZOpenSDK;

import java.util.List;

public class LauncherActivity extends BaseActivity<LauncherPresenter> implements LauncherView {

    /**
     * Values loaded in initData and read later by doBusiness and gotoActivity.
     */
    private boolean isLogin;
    private String identity;
    private boolean isAgree;

    @Override
    protected void initData() {
        isLogin = UserInfoEntity.getUserInfo("is_login");
        identity = UserInfoEntity.getUserInfo("user_identity","");
        isAgree = SharedParamsUtil.getInstance().getBoolean("agree_argument", false);


    }

    @Override
    protected void setContentView() {
        setContentView(ActivityLauncherBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void doBusiness() {
        // Consent comes first. Without it the terms dialog is shown and startup waits on its
        // buttons.
        if (isAgree) {
            // Permissions are requested only on first run or after the last refusal is old enough;
            // otherwise startup goes ahead with whatever permissions exist.
            if (isTimeOut()) {
                requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            } else {
               mPresenter.getDeviceId();
               initSdk();
            }
        } else {
            new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_title_and_sub_lr)
                    .setGravity(Gravity.CENTER)
                    .setCancelableOutside(false)
                    .setOnBindViewListener(holder -> {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
                        TextView tvLeft = holder.getView(R.id.tv_left);
                        TextView tvRight = holder.getView(R.id.tv_right);
                        tvTitle.setText("隐私政策及使用条款");
                        SpannableString spannableString = new SpannableString("可阅读《隐私政权及使用条款》了解详细信息。如同意，请点击同意开始接受我们的服务");
                        // Colors characters 3 to 13 of the message, the bracketed terms title, in
                        // the accent color.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#61CBC2")),3,14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSubTitle.setText(spannableString);
                        tvLeft.setText("同意");
                        tvRight.setText("暂不使用");
                    })
                    .addOnClickListener(R.id.tv_left, R.id.tv_right, R.id.tv_sub_title)
                    .setOnViewClickListener((holder, view, dialog) -> {
                        if (view == holder.getView(R.id.tv_left)) { //同意
                            dialog.dismiss();
                            // Consent is saved before the permission request, so later launches
                            // skip this dialog even if the permissions are then denied.
                            SharedParamsUtil.getInstance().putBoolean("agree_argument", true);
                            requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        } else if (view == holder.getView(R.id.tv_right)) { //暂不使用
                            dialog.dismiss();
                            // Declining closes the launcher, so nothing further starts.
                            finish();
                        } else {
                            // The only other registered view is the subtitle, so tapping it opens
                            // the user agreement while the dialog stays up.
                            startActivity(UserAgreementActivity.class,false);
                        }
                    })
                    .setCancelableOutside(false)
                    .setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK)
                    .create().show();
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        // When not every permission is granted, this callback takes no action.
        if (allGranted) {
            mPresenter.getDeviceId();
            initSdk();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            showToast("相关权限被永久拒绝，请移至应用设置页面开启");
        } else {
            showToast("获取相关权限失败，请正确授予权限");
        }
        // The refusal time is stored in milliseconds. The restarted launcher reads it through
        // isTimeOut and skips the permission request for the next 48 minutes.
        SharedParamsUtil.getInstance().putLong("refuse_time", TimeUtil.getTimeStampThirteenLong());
        startActivity(LauncherActivity.class, true);
    }

    @Override
    protected LauncherPresenter initPresenter() {
        return new LauncherPresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onVersionResponse() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_update)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setOnViewClickListener((holder, view, dialog) -> {
                    if (view == holder.getView(R.id.tv_confirm)) { //去更新
                        // The dialog stays open after the market is opened, so the user can still
                        // cancel and continue.
                        MarketUtil.getInstance().goToAppMarket(this);
                    } else { //取消
                        dialog.dismiss();
                        gotoActivity();
                    }
                }).create().show();
    }

    @Override
    public void onVersionError() {
        gotoActivity();
    }

    /**
     * 跳转页面
     */
    private void gotoActivity() {
        if (isLogin) { //已经登录
            //判断用户的身份
            if (StringUtil.isEmpty(identity)) { //用户未选择身份
                //跳转至身份选择界面
                startActivity(SelectActivity.class, true);
            } else { //用户已经选择身份
                switch (identity) {
                    case "general": //乘客
                        startActivity(TouristHomeActivity.class, true);
                        break;
                    case "maintain_admin":
                    case "maintain_expert":
                    case "maintain_normal":
                        startActivity(MaintainHomeActivity.class, true);
                        break;
                    case "role_supervise":
                        startActivity(GovernmentHomeActivity.class, true);
                        break;
                    default:
                        // An unknown identity only gets a toast; no screen is started from here.
                        showToast("暂不支持该类型用户登录！");
                        break;
                }
            }
        } else { //未登录，跳转至选择身份界面
            startActivity(SelectActivity.class, true);
        }

    }

    /**
     * 初始化各种第三方SDK
     */
    private void initSdk() {
        LocationUtil.getInstance().init();
        AliOssUtil.getInstance().initOss(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        CrashReport.setServerUrl(getString(R.string.bugly_server_url));
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        EZOpenSDK.showSDKLog(false);
        EZOpenSDK.enableP2P(false);
        String appKey = "YOUR_EZVIZ_APP_KEY";
        EZOpenSDK.initLib(getApplication(), appKey);
    }

    /**
     * 判断用户拒绝授权有没有超过限定的时间
     * 注意：第一次情况时refuseTime为0，此时应该弹出权限
     */
    private boolean isTimeOut() {
        long refuseTime = SharedParamsUtil.getInstance().getLong("refuse_time", 0);
        // 0 is the default when no refusal has been stored, so a first run always asks.
        if (refuseTime == 0) {
            return true;
        }

        //拒绝过授权
        return TimeUtil.getTimeStampThirteenLong()>=refuseTime+48*60*1000L;//超过48分钟，弹出权限请求
    }
}
