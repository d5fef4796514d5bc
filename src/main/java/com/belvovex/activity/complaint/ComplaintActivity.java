/*
 * Collects a complaint: elevator number, name, company and problem text, the stored user phone,
 * and up to three photos taken with the camera. A photo is captured into a file, compressed by the
 * presenter and returned through onZipImgResponse, which adds a thumbnail with a delete button.
 * The presenter's image path list is the shared state behind the three-photo cap and the add
 * button's visibility. Submit checks the fields, hands them to the presenter, requires at least
 * one photo and then starts the upload and submission, and onSubmitResponse closes the screen.
 */
package com.belvovex.activity.complaint;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belvovex.R;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.common.Constant;
import com.belvovex.databinding.ActivityComplaintBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.dialog.base.BindViewHolder;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.FileUtil;
import com.belvovex.util.GlideUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.StringUtil;

import java.io.File;
import java.util.List;

/**
 * 投诉界面
 */
public class ComplaintActivity extends BaseActivity<ComplaintPresenter> implements ComplaintView {
    /**
     * Assigned in setContentView. The text watcher, initView and the click handlers all read it,
     * so it must be set before any of them run.
     */
    private ActivityComplaintBinding binding;
    /**
     * Read once in initData from stored user info, with "" as the default. It is shown in the
     * phone field and checked for emptiness on submit.
     */
    private String phone;
    /**
     * File Uri of the latest camera target. It is kept across the camera round trip so
     * onActivityResult can pass it to compression. A new capture overwrites it.
     */
    private Uri imgUriFromFile;

    @Override
    protected void initData() {
        phone = UserInfoEntity.getUserInfo("user_phone", "");
    }

    @Override
    protected void initView() {
        binding.etProblem.addTextChangedListener(problemWatch);
        binding.tvPhoneNumber.setText(phone);
        CommonUtil.setOnClickListener(this::onClick, binding.imgAddImg, binding.tvSubmit);
    }

    //投诉内容输入框
    private final TextWatcher problemWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows only the current length against the 100 limit, so 37 characters display
            // "37/100字". Nothing here enforces the limit.
            String str = s.length() + "/100字";
            binding.tvTextNum.setText(str);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    @Override
    protected void setContentView() {
        binding = ActivityComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected ComplaintPresenter initPresenter() {
        return new ComplaintPresenter(this);
    }

    private void onClick(View v) {
        if (v == binding.imgAddImg) {
            //上传图片
            if (mPresenter.getImgPathSize() == 3) {
                // Together with hiding the add button at three photos in onZipImgResponse, this
                // keeps the list at most three entries.
                showToast("最多只能提交三张照片");
                return;
            }
            // Bottom-aligned picker dialog. onImgBinder hides the album entry, so only take photo
            // and cancel remain.
            new TDialog.Builder(getSupportFragmentManager())
                    .setGravity(Gravity.BOTTOM)
                    .setOnBindViewListener(this::onImgBinder)
                    .setLayoutRes(R.layout.dialog_picture_select)
                    .addOnClickListener(R.id.tv_take_photo, R.id.tv_phone_album, R.id.tv_cancel)
                    .setOnViewClickListener(this::onImgClick)
                    .create()
                    .show();
        } else if (v == binding.tvSubmit) {
            //提交
            String elevatorNum = binding.etElevatorNum.getText().toString();
            String name = binding.etName.getText().toString();
            String companyName = binding.etCompany.getText().toString();
            String problem = binding.etProblem.getText().toString();
            // Checks run in this order and stop at the first empty value, so only one toast
            // appears per press.
            if (StringUtil.isEmpty(elevatorNum)) {
                showToast("电梯编号不能为空");
                return;
            }
            if (StringUtil.isEmpty(name)) {
                showToast("姓名不能为空");
                return;
            }
            if (StringUtil.isEmpty(companyName)) {
                showToast("公司名称不能为空");
                return;
            }
            if (StringUtil.isEmpty(problem)) {
                showToast("描述内容不能为空");
                return;
            }
            if (StringUtil.isEmpty(phone)) {
                showToast("手机号不能为空");
                return;
            }
            // Fields go to the presenter before the photo count is checked. A press with no photo
            // stores them without sending anything, and the next press replaces them.
            mPresenter.setSubmitParams(phone, elevatorNum, name, companyName, problem);
            if (mPresenter.getImgPathSize() == 0) {
                showToast("请至少上传一张图片");
                return;
            }
            //上传图片到阿里OSS并提交
            mPresenter.uploadImgAndSubmit();
        }
    }

    private void onImgBinder(BindViewHolder holder) {
        TextView tvBindPhoneAlbum = holder.getView(R.id.tv_phone_album);
        tvBindPhoneAlbum.setVisibility(View.GONE);
    }

    private void onImgClick(BindViewHolder holder, View view, TDialog tDialog) {
        // Only the take-photo entry acts. The answer to the permission request arrives in
        // onGranted or onDenied, and every click, cancel included, dismisses the dialog.
        if (view == holder.getView(R.id.tv_take_photo)) {
            //拍照
            requestPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        tDialog.dismiss();
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // never is true when the user has refused permanently, so only changing the setting can
        // help.
        if (never) {
            showToast("相关权限被永久拒绝，请前往设置中开启");
        } else {
            showToast("相关权限被拒绝，无法使用对应功能");
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // The camera starts only when every requested permission is granted. A partial grant gets
        // the same refusal toast as a denial.
        if (all) {
            takePhotoPermissionSuccess();
        } else {
            showToast("相关权限被拒绝，无法使用对应功能");
        }
    }

    private void takePhotoPermissionSuccess() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app able to handle the capture intent, nothing happens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File imgFile = FileUtil.createImgFile();
            imgUriFromFile = Uri.fromFile(imgFile);
            Logger.d(TAG, imgUriFromFile + ">>>>>>>>>>>>>>>>");
            if (imgFile != null) {
                // From Android N on, the camera app gets a content Uri from FileProvider under
                // Constant.FILE_PROVIDER_AUTHORITY, while imgUriFromFile keeps the plain file Uri
                // for compression.
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        FileProvider.getUriForFile(this, Constant.FILE_PROVIDER_AUTHORITY, imgFile) :
                        Uri.fromFile(imgFile);
                // EXTRA_OUTPUT makes the camera write into the prepared file, so onActivityResult
                // does not need the returned data Intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The request code must match the check in onActivityResult.
                startActivityForResult(intent, Constant.REQUEST_CODE_TAKE_PHOTO);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Compresses the file at imgUriFromFile once the camera took a photo. The compressed path
        // comes back through onZipImgResponse.
        if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK) {
            //拍照返回后压缩图片
            mPresenter.zipImg(this, imgUriFromFile);
        }
        // Called for every result, so results with other request codes still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setResTitle() {
        return R.string.complaint;
    }

    @Override
    public void onZipImgResponse(String path) {
        //返回压缩图片路径 数据减负
        mPresenter.addImgPath(path);
        // The add button hides right after the third path is stored. Deleting any thumbnail shows
        // it again.
        if (mPresenter.getImgPathSize() == 3) {
            binding.imgAddImg.setVisibility(View.GONE);
        }
        //动态添加图片
        View imgItem = getLayoutInflater().inflate(R.layout.item_complaint, binding.llSubmitImg, false);
        ImageView imgView = imgItem.findViewById(R.id.img_pic);
        ImageView imgClose = imgItem.findViewById(R.id.img_delete);
        // The listener keeps this path and item view. List.remove drops only the first equal path,
        // so duplicate paths lose one entry per delete.
        CommonUtil.setOnClickListener(v -> {
            //图片删除
            mPresenter.removeImgPath(path);
            binding.llSubmitImg.removeView(imgItem);
            if (binding.imgAddImg.getVisibility() == View.GONE) {
                binding.imgAddImg.setVisibility(View.VISIBLE);
            }
        }, imgClose);
        GlideUtil.getInstance().loadNormalPic(imgView, path);
        // The cast works because the item was inflated with llSubmitImg as parent and not
        // attached, which gives it LinearLayout params. The 20 right margin spaces the thumbnails
        // apart.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgItem.getLayoutParams();
        layoutParams.setMargins(0, 0, 20, 0);
        imgItem.setLayoutParams(layoutParams);
        binding.llSubmitImg.addView(imgItem);
    }

    @Override
    public void onSubmitResponse() {
        // The screen closes only after the server reply passes validation.
        showToast(R.string.submit_success);
        finish();
    }


}
