/*
 * Shows one elevator's record, collects a maintenance signature, and then either submits the
 * record to the server or saves it to the local database. On start, doBusiness asks the presenter
 * for the elevator's details, and dealData fills the labels from the reply, or from an empty
 * object after an error. Both the submit button and the save text need signUrl first; each sets
 * submitType and requests location permissions. onGranted then starts LocationUtil, and
 * onLocationSuccess branches on submitType. Submit uploads the signature and builds
 * OperationParams in onUploadSuccess, while save writes an OperationLocalEntity with signUrl as it
 * stands. The address and coordinates are filled by the location callback before either branch
 * reads them.
 */
package com.belvovex.activity.operation;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.baidu.location.BDLocation;
import com.belvovex.R;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.activity.info.ChangeAutographActivity;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.OperationEnterParams;
import com.belvovex.bean.OperationParams;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.bean.local.OperationLocalEntity;
import com.belvovex.common.Constant;
import com.belvovex.common.EventCode;
import com.belvovex.common.OnLocationListener;
import com.belvovex.databinding.ActivityElevatorOperationBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.GlideUtil;
import com.belvovex.util.LocationUtil;
import com.belvovex.util.SharedParamsUtil;
import com.belvovex.util.StringUtil;

import java.util.List;

/**
 * 电梯运维页面
 */
public class ElevatorOperationActivity extends BaseActivity<ElevatorOperationPresenter>
        implements ElevatorOperationView,OnLocationListener {

    private ActivityElevatorOperationBinding binding;

    /**
     * Elevator number read from key_params_1, or an empty string when absent; dealData also shows
     * it when the server reply has no number.
     */
    private String elevatorNum;
    /**
     * Grade from key_params_2, defaulting to 1, copied unchanged into both the submitted record
     * and the saved record.
     */
    private int grade;
    //保养签名地址
    private String signUrl;

    //0-表示提交，1-表示保存
    private int submitType;

    //地址
    private String address;
    /**
     * Longitude and latitude as decimal text from the last location fix; both records receive the
     * longitude through setAccuracy.
     */
    private String longitude;
    private String latitude;

    @Override
    protected boolean isNeedTextMore() {
        return true;
    }

    @Override
    protected int setTextMoreRes() {
        return R.string.save;
    }

    @Override
    protected boolean useEventBus() {
        // Event bus registration lets the SIGN_RESULT event sent back by the signature editor
        // reach onMessage.
        return true;
    }

    @Override
    protected void getParams(Bundle bundle) {
        elevatorNum = bundle.getString("key_params_1","");
        grade = bundle.getInt("key_params_2",1);
    }

    @Override
    protected void initView() {
         // One listener serves both views: the submit button takes the first branch, and the only
         // other registered view, the signature image, opens the sign dialog.
         CommonUtil.setOnClickListener(view -> {
             if (view==binding.tvSubmit){
                 // A signature must exist before submitting; the real submit waits until location
                 // permission and a location fix both arrive.
                 if (StringUtil.isEmpty(signUrl)){
                     showToast("请在维保人员栏签名后在提交");
                 }else {
                     submitType = 0;
                     // The result comes back through onGranted or onDenied, and the submitType set
                     // just before decides which branch onLocationSuccess takes.
                     requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                             Manifest.permission.ACCESS_COARSE_LOCATION);
                 }
             }else {
                 showSignDialog();
             }
         },binding.tvSubmit,binding.imgSign);
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Location starts only when every requested permission is granted; a partial grant just
        // shows a toast.
        if (all){
            LocationUtil.getInstance().setListener(this)
                    .startLocation();
        }else {
            showToast("相关权限获取失败，请开启相关权限");
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // never means the permission was permanently refused, so the user is pointed to the system
        // settings instead.
        if(never){
            showToast("相关权限被永久拒绝，请前往设置界面开启权限");
        }else {
            showToast("相关权限获取失败，请开启相关权限");
        }
    }

    @Override
    protected void onTextMoreClick(View view) {
        // Saving locally needs the same signature check as submitting, and it then goes through
        // the same permission and location path with submitType 1.
        if (StringUtil.isEmpty(signUrl)){
            showToast("请在维保人员栏签名再保存");
        }else {
            submitType = 1;
            //保存到本地
            requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    protected void setContentView() {
        binding = ActivityElevatorOperationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void doBusiness() {
        // Loads the elevator details once on start; the reply arrives in onOperationResponse or
        // onOperationError.
        mPresenter.elevatorOperation(elevatorNum);
    }

    @Override
    protected ElevatorOperationPresenter initPresenter() {
        return new ElevatorOperationPresenter(this);
    }

    @Override
    public void onOperationResponse(OperationEnterParams params) {
        dealData(params);
    }

    @Override
    public void onOperationError(Throwable throwable) {
        dealError(throwable);

        // An empty OperationEnterParams still lets dealData fill every label, and the elevator
        // number passed in stays visible.
        dealData(new OperationEnterParams());
    }

    @Override
    public void onMessage(int code, Object msg) {
        //签名修改完成，回传签名地址
        if (code==EventCode.SIGN_RESULT){
            // The SIGN_RESULT payload is cast to String, so any other payload type with this code
            // throws ClassCastException.
            signUrl = (String) msg;
            // Shows the new signature right away, and signUrl now holds what the next submit or
            // save will use.
            GlideUtil.getInstance()
                    .loadNormalPic(binding.imgSign,signUrl);
        }
    }

    @Override
    public void onAddSuccess() {
        showToast("添加成功");
        startActivity(MaintainHomeActivity.class, true);
    }

    @Override
    public void onUploadSuccess(String signature) {
        // Runs after the signature upload. The signature is the remote URL, or the original path
        // when it was already an http(s) link. Address and coordinates come from the last
        // onLocationSuccess.
        OperationParams params = new OperationParams();
        // Device id from shared preferences, or an empty string if none is stored.
        params.setDiscern(SharedParamsUtil.getInstance().getStr(Constant.SP_DEVICES_ID,""));
        params.setGrade(grade);
        params.setLocation(true);
        params.setNumber(elevatorNum);
        params.setPosition(address);
        params.setSignature(signature);
        params.setAccuracy(longitude);
        params.setLatitude(latitude);

        // The presenter answers with onAddSuccess, or with a toast of the server message or error.
        mPresenter.addElevatorOperation(params);
    }

    @Override
    public void onSaveSuccess() {
        showToast("保存运维成功");
        startActivity(MaintainHomeActivity.class, true);
    }

    /***************************************弹窗{****************************************/
    /**
     * 提示签名方式弹窗
     */
    private void showSignDialog() {
        // Bottom sheet with manual sign, profile signature and cancel; cancel falls straight
        // through to dismiss.
        new TDialog.Builder(getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setLayoutRes(R.layout.dialog_sign)
                .addOnClickListener(
                        R.id.tv_manual_sign,R.id.tv_auto_sign,R.id.tv_cancel)
                .setOnViewClickListener((holder, view, tDialog) -> {
                    if (view==holder.getView(R.id.tv_manual_sign)){
                        Bundle bundle = new Bundle();
                        // Opens the signature editor; the new signature comes back through the
                        // event bus as SIGN_RESULT in onMessage.
                        bundle.putInt("key_params_1",1);
                        startActivityWithBundle(ChangeAutographActivity.class,bundle,false);
                    }else if (view==holder.getView(R.id.tv_auto_sign)){
                        // Reuses the signature stored in the user profile. Returning early leaves
                        // the dialog open when none exists.
                        // A missing one leaves the signature already shown in place.
                        String storedSign = UserInfoEntity.getUserInfo("signature","");
                        if (StringUtil.isEmpty(storedSign)){
                            showToast("还没有签名，可前往个人中心创建签名");
                            return;
                        }else {
                            signUrl = storedSign;
                            GlideUtil.getInstance().loadNormalPic(binding.imgSign,signUrl);
                        }
                    }
                    // Reached for manual sign, for a found profile signature and for cancel, so
                    // the dialog closes while the editor opens.
                    tDialog.dismiss();
                })
                .create().show();
    }
    /****************************************}***************************************/

    /**
     * 处理电梯运营列表数据
     */
    private void dealData(OperationEnterParams enterParams) {
        // Falls back to the number this screen was opened with when the reply has none.
        String number = StringUtil.replaceEmpty(enterParams.getNumber(), this.elevatorNum);
        binding.includeElevatorOperation.tvElevatorNum
                .setText(String.format("电梯编号：%s",number));

        String projectName = StringUtil.replaceEmpty(enterParams.getProjectName());
        binding.includeElevatorOperation.tvProjectName
                .setText(String.format("项目名称：%s",projectName));

        String useName = StringUtil.replaceEmpty(enterParams.getUseName());
        binding.includeElevatorOperation.tvUseUnit
                .setText(String.format("使用单位%s",useName));

        String maintainerName = StringUtil.replaceEmpty(enterParams.getMaintainerName());
        binding.includeElevatorOperation.tvMaintainUnit
                .setText(String.format("维保单位：%s",maintainerName));

        String manufacturingUnit = StringUtil.replaceEmpty(enterParams.getManufacturingUnit());
        binding.includeElevatorOperation.tvMakeUnit
                .setText(String.format("制造单位：%s",manufacturingUnit));

        String variety = StringUtil.replaceEmpty(enterParams.getVariety());
        binding.includeElevatorOperation.tvDeviceType
                .setText(String.format("设备种类：%s",variety));

        String driveMode = StringUtil.replaceEmpty(enterParams.getDriveMode());
        binding.includeElevatorOperation.tvDeviceVarieties
                .setText(String.format("设备品种：%s",driveMode));

        String deviceId = StringUtil.replaceEmpty(enterParams.getDeviceId());
        binding.includeElevatorOperation.tvDeviceCode
                .setText(String.format("设备代码：%s",deviceId));

        String install = StringUtil.replaceEmpty(enterParams.getInstall());
        binding.includeElevatorOperation.tvInstallUnit
                .setText(String.format("安装单位：%s",install));

        String license = StringUtil.replaceEmpty(enterParams.getLicense());
        binding.includeElevatorOperation.tvRcCode
                .setText(String.format("登记证编码：%s",license));

        String annualInsUnit = StringUtil.replaceEmpty(enterParams.getAnnualInsUnit());
        binding.includeElevatorOperation.tvCheckUnit
                .setText(String.format("检验机构：%s",annualInsUnit));
    }

    /**************************************定位相关**********************************************/
    @Override
    public void onLocationStart() {
        // A progress indicator covers the time between starting location and the location
        // stopping.
        startProgress();
    }

    @Override
    public void onLocationStop() {
        stopProgress();
    }

    @Override
    public void onLocationSuccess(BDLocation bdLocation) {
        // Coordinates are kept as the text of the doubles, so a longitude of 116.4 is stored as
        // "116.4".
        address = bdLocation.getAddrStr();
        longitude = String.valueOf(bdLocation.getLongitude());
        latitude = String.valueOf(bdLocation.getLatitude());
        // An empty address stops both branches, so nothing is uploaded or saved and the user has
        // to press submit or save again.
        if (StringUtil.isEmpty(address)){
            showToast("返回地址信息为空");
        }else {
            if (submitType==0){
                //提交，在上传图片
                mPresenter.uploadImg(signUrl);
            }else {
                //保存到本地
                OperationLocalEntity entity = new OperationLocalEntity();
                entity.setDiscern(SharedParamsUtil.getInstance().getStr(Constant.SP_DEVICES_ID,""));
                entity.setGrade(grade);
                entity.setLocation(true);
                entity.setNetstat(true);
                entity.setNumber(elevatorNum);
                entity.setPosition(address);
                // Stores signUrl as held, which may be a local file path or a profile link,
                // because this branch uploads nothing.
                entity.setSignature(signUrl);
                entity.setAccuracy(longitude);
                entity.setLatitude(latitude);

                // The insert result comes back as onSaveSuccess or as a failure toast.
                mPresenter.saveLocal(entity);
            }
        }
    }

    @Override
    public void onLocationError(String errorInfo) {
        // Location failures only show the message; no upload or save is attempted.
        showToast(errorInfo);
    }
    /**************************************定位相关**********************************************/

    @Override
    protected void initData() {

    }

    @Override
    protected int setResTitle() {
        return R.string.elevator_operation;
    }
}
