/*
 * Shows and edits a single repair record in one of two modes chosen by fromWho. In mode 0 an
 * existing work order is loaded by id, and in mode 1 a new record starts from an elevator number.
 * Fields are editable only when status is REVIEW_UNCERTIFIDE. Text edits go through an input
 * dialog, and camera photos are compressed and tracked by the presenter, up to three. The
 * maintainer signature comes either from the sign screen via the event bus or from the stored
 * profile. Submit checks the description and signature, and mode 1 also asks for a repair type.
 * Success finishes the screen, and mode 0 also broadcasts a list refresh.
 */
package com.belvovex.activity.repair;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belvovex.R;
import com.belvovex.activity.info.ChangeAutographActivity;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.RepairDetailsEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.common.Constant;
import com.belvovex.common.EventBus;
import com.belvovex.common.EventCode;
import com.belvovex.databinding.ActivityRepairDetailsBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.dialog.base.BindViewHolder;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.FileUtil;
import com.belvovex.util.GlideUtil;
import com.belvovex.util.ListUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.StringUtil;

import java.io.File;
import java.util.List;

public class RepairDetailsActivity extends BaseActivity<RepairDetailsPresenter> implements RepairDetailsView {
    private ActivityRepairDetailsBinding binding;
    /**
     * The text field whose input dialog is open. onInputClick uses it to decide which of desc,
     * deal, parts or remark receives the typed text.
     */
    private TextView mTvClick;
    /**
     * Starts at -1 but is always overwritten in getParams, which uses 0 when the key is absent.
     */
    private int fromWho = -1;
    /**
     * In mode 0 this is the work-order id passed to details(). In mode 1 it is the elevator number
     * shown directly.
     */
    private String maintainIdOrNum;
    /**
     * desc, deal, parts and remark start empty and are sent as they are on submit. Only desc is
     * required.
     */
    private String desc = "";
    private String deal = "";
    private String parts = "";
    private String remark = "";
    /**
     * Comes from the bundle in mode 1. In mode 0 it is replaced by the server value in
     * onDetailsResponse.
     */
    private String elevatorId;
    private String status;
    /**
     * Must be non-empty before submit is allowed. It is set by onMessage, by the auto-sign choice,
     * or left empty.
     */
    private String signUrl = "";
    /**
     * The file URI the camera writes to. It is kept across the camera round trip so
     * onActivityResult can compress it.
     */
    private Uri imgUriFromFile;
    /**
     * Set only by the type dialog, so it stays empty in mode 0.
     */
    private String type = "";

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getParams(Bundle bundle) {
        maintainIdOrNum = bundle.getString("key_params_1", "");
        status = bundle.getString("key_params_2", "");
        // fromWho and elevatorId are read from keys spelled "kay_params_3" and "kay_params_4", so
        // callers must put them under exactly those names.
        fromWho = bundle.getInt("kay_params_3", 0);
        elevatorId = bundle.getString("kay_params_4", "");
    }

    @Override
    protected void doBusiness() {
        // Only mode 0 loads existing data; mode 1 starts with blank fields.
        if (fromWho == 0) {
            mPresenter.details(maintainIdOrNum);
        }
    }

    @Override
    protected void initView() {
        // One handler serves all seven views, and onClick branches on which view was tapped.
        CommonUtil.setOnClickListener(v -> onClick(v), binding.tvFaultDescribe, binding.tvFaultDeal, binding.tvPartChange, binding.tvRemark, binding.imgAddImg, binding.imgMaintainSign, binding.tvSubmit);
        if (fromWho == 1) {
            binding.tvElevatorNum.setText(maintainIdOrNum);
        }
        // Only a REVIEW_UNCERTIFIDE record shows the submit and add-photo controls. Any other
        // status shows the safety-signature section instead.
        if ("REVIEW_UNCERTIFIDE".equals(status)) {
            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.imgAddImg.setVisibility(View.VISIBLE);
        } else {
            binding.llSafe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setContentView() {
        binding = ActivityRepairDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int setResTitle() {
        return R.string.elevator_repair;
    }

    @Override
    protected RepairDetailsPresenter initPresenter() {
        return new RepairDetailsPresenter(this);
    }

    @Override
    public void onMessage(int code, Object msg) {
        // 签名页面返回的签名地址
        if (code == EventCode.SIGN_RESULT) {
            // msg is cast to String, so SIGN_RESULT events must carry a String.
            signUrl = (String) msg;
            GlideUtil.getInstance().loadNormalPic(binding.imgMaintainSign, signUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture returns here, and the prepared imgUriFromFile is then left unused.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO) {
            // REQUEST_CODE_TAKE_PHOTO is the request code used to launch the camera. The photo was
            // written to imgUriFromFile, so that field is compressed, not the returned data.
            mPresenter.zipImg(this, imgUriFromFile);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onClick(View v) {
        if (v == binding.imgAddImg) {
            // The limit is checked against the presenter's path list, which also counts photos
            // added earlier in this session.
            if (mPresenter.getImgPathSize() == 3) {
                showToast("最多只能上传三张图片");
                return;
            }
            showImgSelectDialog();
        } else if (v == binding.imgMaintainSign) {
            // Signing is blocked unless the record is still in REVIEW_UNCERTIFIDE.
            if (!"REVIEW_UNCERTIFIDE".equals(status)) {
                return;
            }
            showSignDialog();
        } else if (v == binding.tvSubmit) {
            // The description is checked first and the signature second. Deal, parts and remark
            // may be empty.
            if (StringUtil.isEmpty(desc)) {
                showToast("请输入故障现象描述");
                return;
            }
            if (StringUtil.isEmpty(signUrl)) {
                showToast("请选择维保人员栏签名再提交");
                return;
            }
            // Mode 0 submits at once. Any other mode must first choose a repair type, and
            // showTypeDialog then calls submit.
            if (fromWho == 0) {
                submit();
            } else {
                showTypeDialog();
            }
        } else {
            // Text edits are ignored unless the record is still in REVIEW_UNCERTIFIDE.
            if (!"REVIEW_UNCERTIFIDE".equals(status)) {
                return;
            }
            // Only the four text fields reach this branch, because the other three registered
            // views are handled above, so the TextView cast holds.
            mTvClick = (TextView) v;
            showInputDialog();
        }
    }

    private void showImgSelectDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setLayoutRes(R.layout.dialog_take_photo)
                .addOnClickListener(R.id.tv_take_photo, R.id.tv_cancel)
                .setOnViewClickListener((holder, view, tDialog) -> onImgClick(holder, view, tDialog))
                .create().show();
    }

    private void showSignDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setLayoutRes(R.layout.dialog_sign)
                .addOnClickListener(R.id.tv_manual_sign, R.id.tv_auto_sign, R.id.tv_cancel)
                .setOnViewClickListener((holder, view, tDialog) -> onSignClick(holder, view, tDialog))
                .create().show();
    }

    private void showTypeDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setLayoutRes(R.layout.dialog_repair_type)
                .addOnClickListener(R.id.tv_safe, R.id.tv_cx, R.id.tv_cancel)
                .setOnViewClickListener((holder, view, tDialog) -> {
                    // Cancel only dismisses the dialog. tv_safe maps to "SERVICE" and tv_cx to
                    // "INS_SERVICE", and either choice then submits.
                    if (view != holder.getView(R.id.tv_cancel)) {
                        if (view == holder.getView(R.id.tv_safe)) {
                            type = "SERVICE";
                        } else if (view == holder.getView(R.id.tv_cx)) {
                            type = "INS_SERVICE";
                        }

                        submit();
                    }
                    tDialog.dismiss();
                })
                .create().show();
    }

    private void submit() {
        if (fromWho == 0) {
            // The parameters are loaded into the presenter before uploadAndSubmit runs. Its
            // argument, 0 or 1, matches the parameter set that was just added.
            mPresenter.addTobeParams(elevatorId, desc, deal, parts, remark, signUrl);
            mPresenter.uploadAndSubmit(0);
        } else {
            mPresenter.addScanParams(elevatorId, desc, deal, parts, remark, signUrl, type);
            mPresenter.uploadAndSubmit(1);
        }
    }

    private void onSignClick(BindViewHolder holder, View view, TDialog tDialog) {
        // Manual signing returns its URL through SIGN_RESULT in onMessage, not onActivityResult.
        if (view == holder.getView(R.id.tv_manual_sign)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_params_1", 1);
            startActivityWithBundle(ChangeAutographActivity.class, bundle, false);
        } else if (view == holder.getView(R.id.tv_auto_sign)) {
            // Uses the signature saved in the user profile under "signature".
            signUrl = UserInfoEntity.getUserInfo("signature", "");
            if (StringUtil.isEmpty(signUrl)) {
                showToast("还没有签名，可前往个人中心创建签名");
                // Returning before dismiss keeps the sign dialog open, so the user can still
                // choose manual signing.
                return;
            }
            GlideUtil.getInstance().loadNormalPic(binding.imgMaintainSign, signUrl);
        }
        tDialog.dismiss();
    }

    private void onImgClick(BindViewHolder holder, View view, TDialog tDialog) {
        if (view == holder.getView(R.id.tv_take_photo)) {
            // The camera opens only after onGranted reports that every requested permission was
            // granted.
            requestPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        tDialog.dismiss();
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A permanent denial points the user to system settings, because asking again would not
        // show the prompt.
        if (never) {
            showToast("相关权限被永久拒绝，请前往设置中开启");
        } else {
            showToast("相关权限被拒绝，无法使用对应功能");
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant is treated as a refusal, since taking a photo needs every requested
        // permission.
        if (all) {
            takePhotoPermissionSuccess();
        } else {
            showToast("相关权限被拒绝，无法使用对应功能");
        }
    }

    //相机权限申请成功使用启动拍照处理工具
    private void takePhotoPermissionSuccess() {
        // Does nothing if no app can handle the capture intent.
        Intent imgIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (imgIntent.resolveActivity(getPackageManager()) != null) {
            File imgFile = FileUtil.createImgFile();
            imgUriFromFile = Uri.fromFile(imgFile);
            Logger.d(TAG, imgUriFromFile + ">>>>>>>>>>>>>>>>");
            if (imgFile != null) {
                Uri imgUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imgUri = FileProvider.getUriForFile(this,
                            Constant.FILE_PROVIDER_AUTHORITY, imgFile);
                } else {
                    imgUri = Uri.fromFile(imgFile);
                }
                imgIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                startActivityForResult(imgIntent, Constant.REQUEST_CODE_TAKE_PHOTO);
            }
        }
    }

    private void showInputDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setGravity(Gravity.CENTER)
                .setLayoutRes(R.layout.dialog_input)
                .setOnBindViewListener(holder -> onInputBind(holder))
                .addOnClickListener(R.id.tv_fine, R.id.tv_cancel)
                .setOnViewClickListener((holder, view, tDialog) -> onInputClick(holder, view, tDialog))
                .create().show();
    }

    private void onInputBind(BindViewHolder holder) {
        EditText editText = holder.getView(R.id.et_input);
        // Only the hint is set, so the dialog opens empty even when the field already has text.
        editText.setHint(R.string.please_input_content);
    }

    private void onInputClick(BindViewHolder holder, View view, TDialog tDialog) {
        if (view == holder.getView(R.id.tv_fine)) {
            EditText editText = holder.getView(R.id.et_input);
            String content = editText.getText().toString();
            // Empty input leaves both the stored value and the field's text unchanged.
            if (StringUtil.isNotEmpty(content)) {
                if (mTvClick == binding.tvFaultDescribe) {
                    desc = content;
                } else if (mTvClick == binding.tvFaultDeal) {
                    deal = content;
                } else if (mTvClick == binding.tvPartChange) {
                    parts = content;
                } else if (mTvClick == binding.tvRemark) {
                    remark = content;
                }
                mTvClick.setText(content);
            }
        }
        tDialog.dismiss();
    }

    @Override
    public void onZipImgResponse(String imgPath) {
        // The add button is hidden when the third path is added. Deleting a photo in insertImgView
        // shows it again.
        mPresenter.addImgPath(imgPath);
        if (mPresenter.getImgPathSize() == 3) {
            binding.imgAddImg.setVisibility(View.GONE);
        }
        insertImgView(imgPath);
    }

    @Override
    public void onDetailsResponse(RepairDetailsEntity entity) {
        // The server's elevatorId replaces the bundle value so that submit targets the loaded
        // record.
        elevatorId = entity.getElevatorId();
        binding.tvElevatorNum.setText(entity.getNumber());
        // Empty server fields show the input prompt as a placeholder. The server values are kept
        // in desc, deal, parts and remark, so a submit without retyping sends them back.
        desc = StringUtil.replaceEmpty(entity.getFault());
        deal = StringUtil.replaceEmpty(entity.getFaultDeal());
        this.parts = StringUtil.replaceEmpty(entity.getParts());
        remark = StringUtil.replaceEmpty(entity.getNote());
        String fault = StringUtil.replaceEmpty(entity.getFault(), getString(R.string.please_input_content));
        binding.tvFaultDescribe.setText(fault);
        String faultDeal = StringUtil.replaceEmpty(entity.getFaultDeal(), getString(R.string.please_input_content));
        binding.tvFaultDeal.setText(faultDeal);
        String partsText = StringUtil.replaceEmpty(entity.getParts(), getString(R.string.please_input_content));
        binding.tvPartChange.setText(partsText);
        String note = StringUtil.replaceEmpty(entity.getNote(), getString(R.string.please_input_content));
        binding.tvRemark.setText(note);
        String maintainUserSignature = entity.getMaintainUserSignature();
        GlideUtil.getInstance().loadNormalPic(binding.imgMaintainSign, maintainUserSignature);
        // The safety signature is loaded only for statuses that show llSafe, matching initView.
        if (!"REVIEW_UNCERTIFIDE".equals(status)) {
            String securityUserSignature = entity.getSecurityUserSignature();
            GlideUtil.getInstance().loadNormalPic(binding.imgSafeSign, securityUserSignature);
        }
        List<String> photo = entity.getPhoto();
        if (ListUtil.isEmpty(photo)) {
            return;
        }
        for (String s : photo) {
            insertImgView(s);
        }
    }

    private void insertImgView(String imgPath) {
        // The parent is passed so that LinearLayout params are created for the cast below.
        // attachToRoot is false because addView attaches the view afterwards.
        View view = getLayoutInflater().inflate(R.layout.item_complaint, binding.llSubmitImg, false);
        ImageView imgPic = view.findViewById(R.id.img_pic);
        ImageView imgDelete = view.findViewById(R.id.img_delete);
        // The delete icon is shown only while the record is editable, both for server photos and
        // for newly taken ones.
        imgDelete.setVisibility("REVIEW_UNCERTIFIDE".equals(status) ? View.VISIBLE : View.GONE);
        CommonUtil.setOnClickListener(v -> {
            // Deleting removes both the view and the presenter's path. It also shows the add
            // button again, since the count is now below three.
            binding.llSubmitImg.removeView(view);
            mPresenter.removeImgPath(imgPath);
            if (binding.imgAddImg.getVisibility() == View.GONE) {
                binding.imgAddImg.setVisibility(View.VISIBLE);
            }
        }, imgDelete);
        GlideUtil.getInstance().loadNormalPic(imgPic, imgPath);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // A 20 px right margin separates the thumbnails in the row.
        params.setMargins(0, 0, 20, 0);
        view.setLayoutParams(params);
        binding.llSubmitImg.addView(view);
    }

    @Override
    public void onSubmitResponse() {
        showToast(R.string.submit_success);
        // REFRESH_REPAIR makes the list remove the row it opened, so only a submitted work order
        // (fromWho 0) posts it; a new repair from the scan path was never in that list.
        if (fromWho == 0) {
            EventBus.getInstance().post(EventCode.REFRESH_REPAIR);
        }
        // The screen closes after every successful submit, in both modes.
        finish();
    }
}
