/*
 * Shows the maintenance checklist for one elevator and lets the user mark status, tick items, type
 * text, sign and attach photos before submitting the result or saving it locally. The data comes
 * through MaintainListPresenter: doBusiness calls memberStatus, and both of its callbacks then
 * request elevatorInfo, whose responses fill the adapter and cache the MaintainEntity needed for
 * submission. Every row tap stores the row and its position in clickItemData and clickPosition.
 * The dialogs and the later async results (photo watermark, signature event) write into that
 * stored row, pass it to the presenter with changeDetailData and refresh only the changed part of
 * the row through a payload. Both Save and Submit first require the maintainer row to be signed,
 * then request location permission. The location callback records coordinates in the
 * ConditionsParams singleton, and submitOrSaveLocal then decides between submitting and offering a
 * local save.
 */
package com.belvovex.activity.maintain;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvovex.R;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.activity.info.ChangeAutographActivity;
import com.belvovex.adapter.MaintainAdapter;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.ConditionsParams;
import com.belvovex.bean.MaintainDetailsEntity;
import com.belvovex.bean.MaintainEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.common.Constant;
import com.belvovex.common.EventCode;
import com.belvovex.common.OnLocationListener;
import com.belvovex.databinding.ActivityElevatorMaintainListBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.dialog.base.BindViewHolder;
import com.belvovex.reponsitory.ApiException;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.FileUtil;
import com.belvovex.util.ListUtil;
import com.belvovex.util.LocationUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.NetUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

import java.io.File;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 电梯维保流程的列表界面
 */
public class MaintainListActivity extends BaseActivity<MaintainListPresenter> implements MaintainListView,OnLocationListener {

    /* 获取路由的参数 */
    private String elevatorId, maintainType, elevatorNum;
    /**
     * Read from "kay_params_4" with -1 as default. A value of 1 adds the header view in initView,
     * and doBusiness passes it on to the presenter.
     */
    private int maintainTypeInt;

    /**
     * View binding inflated in setContentView; initView and scrolling reach the RecyclerView
     * through it.
     */
    ActivityElevatorMaintainListBinding binding;
    /* 数据的适配器 */
    private MaintainAdapter mAdapter;

     /* 当前user的签名信息 */
    private String signature;
    /* 当前点击的维保项信息 */
    private MaintainDetailsEntity clickItemData = null;
    /* 当前点击修改数据的位置 */
    private int clickPosition = -1;
    /*判断是提交本地数据还是提交网络数据的标识*/
    private int submitOrSaveLocal;
    /*第一次获取的缓存数据*/
    private MaintainEntity cacheResponse;

    /** 照片文件的本地路径 */
    private Uri imgUriFromFile;

    /**
     * Kept as a field so checkSign can scroll to the unsigned maintainer row; scrollToPosition
     * skips the scroll while it is still null.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void setContentView() {
        // Inflates the layout once; every later binding access depends on this assignment.
        binding = ActivityElevatorMaintainListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected MaintainListPresenter initPresenter() {
        return new MaintainListPresenter(this);
    }

    /**
     * Event-bus callback, enabled by useEventBus returning true. A SIGN_RESULT message carries the
     * local path of a signature image, which becomes the tapped row's result and the presenter's
     * sign path.
     */
    @Override
    public void onMessage(int type, Object object) {
        /*259为签名文件返回的消息*/
        if (type == EventCode.SIGN_RESULT) {
            String imgLocalPath = (String) object;
            if (clickItemData == null) {
                return;
            }
            // -1 means no row has been tapped yet, so there is no row position to update.
            if (clickPosition != -1) {
                clickItemData.setResult(imgLocalPath);
                mPresenter.setSignImgPath(imgLocalPath);
                Logger.d(TAG, "签名文件返回路径为：" + imgLocalPath);
                mAdapter.setData(clickPosition, clickItemData);
                // The payload tells the adapter to rebind only the image part of the row rather
                // than the whole item.
                mAdapter.notifyItemChanged(clickPosition, Constant.ELEVATOR_IMG_PAYLOAD);
            }
        }
    }

    @Override
    protected void initData() {
        Logger.d(TAG, "维保流程信息：" + ConditionsParams.getInstance().toString());
        /*获取当前user的签名信息*/
        signature = UserInfoEntity.getUserInfo("signature", "");
        mAdapter = new MaintainAdapter();
    }

    @Override
    protected void initView() {
        /*设置RecyclerView的布局和头部view*/
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        /*维保类型为1时才添加头布局*/
        if (maintainTypeInt == 1) {
            // The header is added only for maintenance type 1, and it has to be added before the
            // adapter is attached to the RecyclerView.
            mAdapter.addHeaderView(initHeaderView());
        }
        // Keeps the header and footer visible even while the list is still empty before data
        // arrives.
        mAdapter.setHeaderWithEmptyEnable(true);
        mAdapter.setFooterWithEmptyEnable(true);
        /*给RecyclerView进行点击事件的设置*/
        mAdapter.addChildClickViewIds(R.id.tv_status, R.id.img_pic, R.id.tv_input_data, R.id.img_select, R.id.tv_attribute, R.id.tv_claim);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.recyclerView.setAdapter(mAdapter);

        /*提交数据的按钮的点击操作*/
        CommonUtil.setOnClickListener(view -> onClick(view), binding.tvSubmit);
    }

    @Override
    protected void getParams(Bundle bundle) {
        // Each value defaults to "" or -1 when the key is missing, so later map parameters and the
        // title switch never receive a missing value from here.
        elevatorId = bundle.getString("key_params_1", "");
        elevatorNum = bundle.getString("key_params_2", "");
        maintainType = bundle.getString("kay_params_3", "");
        maintainTypeInt= bundle.getInt("kay_params_4", -1);

    }

    @Override
    protected void doBusiness() {
        /*首先获取维保成员的信息*/
        mPresenter.memberStatus();
        mPresenter.setMaintainTypeInt(maintainTypeInt);
    }

    @Override
    protected boolean isNeedTextMore() {
        return true;
    }

    @Override
    protected int setTextMoreRes() {
        return R.string.save;
    }
    @Override
    protected int setResTitle() {
        // Picks the title from the maintenance period string. An empty or unknown value falls back
        // to the generic elevator info title.
        switch (maintainType) {
            case "HALF_MONTH":
                return R.string.half_month_maintain_elevator;
            case "QUARTER":
                return R.string.quarter_maintain_elevator;
            case "HALF_YEAR":
                return R.string.half_year_maintain_elevator;
            case "ONE_YEAR":
                return R.string.year_maintain_elevator;
            default:
                return R.string.elevator_info;
        }
    }
    /**
     * 设置第一个table的头布局的layout
     */
    protected View initHeaderView() {
        return getLayoutInflater().inflate(R.layout.item_maintain_header, binding.recyclerView, false);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onTextMoreClick(View v) {
        // checkSign returns true when the maintainer row is still unsigned, so saving is blocked
        // and the list scrolls to that row.
        if (checkSign()) {
            showToast(R.string.pleaseselect_maintain_person);
            return;
        }
        /*保存数据只进行本地数据缓存*/
        submitOrSaveLocal = 1;
        // Saving continues asynchronously. onGranted starts location, and onLocationSuccess sees
        // submitOrSaveLocal == 1 and opens the save-local dialog.
        requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 判断维保是否选择了维保人员
     */
    private boolean checkSign() {
        // Only the first row with type "0" and attribute "维保人员" is checked. Its result counts as
        // unsigned when it is empty, "0" or "1", while signature text or an image path passes. If
        // no such row exists, the method returns false and the action goes ahead.
        boolean isCheckSign = false;
        MaintainDetailsEntity signRow = null;
        /*选出当前为0的数据*/
        for (MaintainDetailsEntity detail : mAdapter.getData()) {
            if ("0".equals(detail.getType()) && "维保人员".equals(detail.getAttribute())) {
                signRow = detail;
                /*判断result是否为空或者为0，为0表示没签名，为1就是选择了维保人员的姓名*/
                String result = detail.getResult();
                isCheckSign = StringUtil.isEmpty(result) || "0".equals(result) || "1".equals(result);
                break;
            }
        }
        if (isCheckSign) {
            // Finds the adapter position of the unsigned row so the user is scrolled straight to
            // it.
            int index = mAdapter.getItemPosition(signRow);
            scrollToPosition(index);
        }
        return isCheckSign;
    }

    private void scrollToPosition(int index) {
        if (layoutManager != null) {
            // Puts the target row 400 pixels below the top edge instead of flush against it.
            layoutManager.scrollToPositionWithOffset(index, 400);
        }
    }

    /**
     * 处理点击RecyclerView的事件
     */
    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Stored before any dialog opens, because the dialog callbacks and the async photo and
        // signature results read these fields later, not the click arguments.
        clickItemData = mAdapter.getItem(position);
        clickPosition = position;
        // View.findViewById returns the view itself when its own id matches, so each comparison
        // tests which child id was tapped.
        if (view == view.findViewById(R.id.tv_status)) {
            showStatusDialog();
        } else if (view == view.findViewById(R.id.img_pic)) {//点击进行拍照
            // Type "0" rows are signature rows and get the sign dialog; any other type gets the
            // photo dialog.
            if ("0".equals(clickItemData.getType())) {
                showSignDialog();
            } else {
                showImgSelectDialog();
            }
        } else if (view == view.findViewById(R.id.tv_input_data)) {//输入事项
            // Only rows of type "2" or with no type accept typed input; taps on other rows do
            // nothing.
            if ("2".equals(clickItemData.getType()) || clickItemData.getType() == null) {
                showInputDialog();
            }
        } else if (view == view.findViewById(R.id.img_select))//电梯维保项目
        {
            /*如果被勾选上就要改为未被勾选*/
            if ("1".equals(clickItemData.getResult())) {
                /*改为绑定为未勾选*/
                clickItemData.setResult("0");
            } else {
                // Toggles the tick: "1" becomes "0", and any other value, including null, becomes
                // "1".
                clickItemData.setResult("1");
            }
            // The presenter's copy is updated before the adapter, so both hold the same row state
            // when it is submitted or saved.
            mPresenter.changeDetailData(clickPosition, clickItemData);
            mAdapter.setData(clickPosition, clickItemData);
            mAdapter.notifyItemChanged(position, Constant.ELEVATOR_CHECK_PAYLOAD);
        } else {
            /*点击电梯检查项目*/
            if (clickItemData.getItemType() == Constant.ELEVATOR_NORMAL_TYPE) {
                new TDialog.Builder(getSupportFragmentManager())
                        .setCancelableOutside(true)
                        .setGravity(Gravity.CENTER)
                        .setLayoutRes(R.layout.dialog_maintain_details)
                        .setOnBindViewListener(viewHolder -> {
                            TextView title = viewHolder.getView(R.id.tv_title);
                            TextView subTitle = viewHolder.getView(R.id.tv_sub_title);
                            // The same dialog layout serves both fields; the tapped view decides
                            // whether it shows the check content or the check requirement.
                            if (view == view.findViewById(R.id.tv_attribute)) {
                                title.setText("检查内容");
                                subTitle.setText(clickItemData.getAttribute());
                            }
                            if (view == view.findViewById(R.id.tv_claim)) {
                                title.setText("检查要求");
                                subTitle.setText(clickItemData.getClaim());
                            }
                        })
                        .create()
                        .show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or any non-OK result is ignored, so the tapped row keeps its
        // previous photo.
        if (resultCode != RESULT_OK) {
            return;
        }
        /*257为拍照的请求码*/
        if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO) {
            File out = new File(imgUriFromFile.getPath());
            Logger.d(TAG, "鲁班压缩前的图片大小：" + (out.length() >> 10) + "KB");
            /*调用鲁班压缩处理图片，此时压缩结果通过mvp中的接口回调*/
            mPresenter.zipImgAddRemark(this, TimeUtil.getDateYMDHMS(), imgUriFromFile);
        }
        // Passed on to the base class so other request codes are still handled there.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDetailsResponse(List<MaintainDetailsEntity> entities) {
        // Replaces the whole adapter list with the detail rows from the presenter.
        mAdapter.setList(entities);
    }

    @Override
    public void onMaintainResponse(MaintainEntity response) {
        // Its id and elevator id are needed at submit time. While it stays null, a submit offers a
        // local save instead.
        cacheResponse = response;
    }

    @Override
    public void onMaintainError(Throwable exception) {
        // Business errors from the API go to the shared handler. Any other failure, such as no
        // network, falls back to data cached locally for this maintenance type and elevator
        // number.
        if (exception instanceof ApiException) {
            /*接口返回的业务错误交给统一处理*/
            dealError(exception);
        } else {
            /*首先查询数据库是否有本地缓存的数据*/
            mPresenter.getLocalData(maintainType, elevatorNum);
        }
    }

    @Override
    public void onNormalResponse(List<MaintainDetailsEntity> entities) {
        // Loads the normal-type check rows into the adapter through its own list setter.
        mAdapter.setNormalList(entities);
    }

    @Override
    public void onMemberResponse() {
        // Sends the same three route parameters to elevatorInfo as onMemberError does.
        Map<String, Object> param = new HashMap<>();
        param.put("id", elevatorId);
        param.put("maintainType", maintainType);
        param.put("num", elevatorNum);
        mPresenter.elevatorInfo(param);
    }

    @Override
    public void onMemberError(Throwable exception) {
        // A member lookup failure does not stop the screen; the elevator info is requested anyway.
        Map<String, Object> param = new HashMap<>();
        param.put("id", elevatorId);
        param.put("maintainType", maintainType);
        param.put("num", elevatorNum);
        mPresenter.elevatorInfo(param);
    }

    @Override
    public void onSubmitSuccess() {
        showToast(R.string.submit_success);
        // After a successful submit the user is sent to MaintainHomeActivity.
        startActivity(MaintainHomeActivity.class, true);
    }

    @Override
    public void onInsertSuccess() {
        showToast(R.string.insert_data_success);
        startActivity(MaintainHomeActivity.class, true);
    }

    @Override
    public void onSearchError() {
        showToast(R.string.search_error);
    }

    @Override
    public void onSubmitError(Throwable exception) {
        // Unreachable-host and refused-connection errors offer to keep the data locally; any other
        // error only shows its message.
        if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            showSubmitErrorDialog();
        } else {
            showToast(NetUtil.getErrorMessage(exception));
        }
    }

    @Override
    public void onUploadImgError() {
        // A failed image upload also offers the local save, since the checklist cannot be
        // submitted without its images.
        showSubmitErrorDialog();
    }

    @Override
    public void onGranted(List<String> permissions, boolean isAll) {
        if (isAll) {
            // The follow-up is chosen by the first granted permission: CAMERA opens the capture
            // intent, and fine location starts a location fix with this activity as listener.
            switch (permissions.get(0)) {
                case Manifest.permission.CAMERA:
                    takePhotoPermissionSuccess();
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    LocationUtil.getInstance().setListener(this).startLocation();
                    break;
                default:
                    Logger.d(TAG, "当前的请求类型不正确>>>>>>>>>>>>>>");
                    break;
            }
        } else {
            // Reached when only some of the requested permissions were granted.
            showToast("相关权限获取失败，请开启相关权限");
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean isRefuse) {
        // isRefuse marks a permanent denial, which only the system settings can undo.
        if (isRefuse) {
            showToast("相关权限被永久拒绝，请前往设置界面开启权限");
        } else {
            showToast("相关权限获取失败，请开启相关权限");
        }
    }

    @Override
    public void onWatermarkResponse(String imgLocalPath) {
        // Receives the compressed and watermarked photo path produced after zipImgAddRemark in
        // onActivityResult.
        if (clickItemData == null) {
            return;
        }
        if (clickPosition != -1) {
            /*根据照片类型记录图片的本地路径*/
            changeLocalImagePath(imgLocalPath);
            /*把图片路径写入当前点击的维保项并刷新*/
            clickItemData.setResult(imgLocalPath);
            mAdapter.setData(clickPosition, clickItemData);
            mAdapter.notifyItemChanged(clickPosition, Constant.ELEVATOR_IMG_PAYLOAD);
        }
    }

    private void onClick(View v) {
        if (checkSign()) {
            showToast(R.string.pleaseselect_maintain_person);
            return;
        }
        // Checked after the signature check; an empty list means there is nothing to submit.
        if (ListUtil.isEmpty(mAdapter.getData())) {
            showToast("没有可用于提交的数据");
            return;
        }
        /*提交网络数据*/
        submitOrSaveLocal = 0;
        // submitOrSaveLocal was just set to 0, so onLocationSuccess takes the submit branch once a
        // location is available.
        requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    /**
     * 图片加水印成功后，根据照片的类型保存图片路径
     */
    private void changeLocalImagePath(String imgLocalPath) {
        // Only type "5" rows are site photos. The attribute text picks the presenter path for the
        // pit, machine room or car top photo, and other attributes are only kept in the row
        // result.
        String type = clickItemData.getType();
        if ("5".equals(type)) {
            /*底坑照片的修改*/
            if ("底坑照片".equals(clickItemData.getAttribute())) {
                mPresenter.setDkImgPath(imgLocalPath);
            }
            /*机房的修改*/
            if ("机房照片".equals(clickItemData.getAttribute())) {
                mPresenter.setJfImgPath(imgLocalPath);
            }
            /*轿顶的修改*/
            if ("轿顶照片".equals(clickItemData.getAttribute())) {
                mPresenter.setJdImgPath(imgLocalPath);
            }
        }
    }

    /**
     * 弹出更改状态的dialog
     */
    private void showStatusDialog() {
        // The chosen status is applied in onStatusClick.
        new TDialog.Builder(getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setLayoutRes(R.layout.dialog_change_status)
                .addOnClickListener(R.id.tv_normal, R.id.tv_abnormal, R.id.tv_cancel, R.id.tv_not_applicable)
                .setOnViewClickListener(this::onStatusClick)
                .create()
                .show();
    }

    /**
     * 弹出是否保存到本地的弹窗
     */
    private void showSubmitErrorDialog() {
        // Cannot be dismissed by tapping outside. Confirming stores the checklist locally by
        // elevator number and type (success lands in onInsertSuccess), and either button closes
        // the dialog.
        new TDialog.Builder(getSupportFragmentManager())
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setLayoutRes(R.layout.dialog_save_local)
                .addOnClickListener(R.id.tv_fine, R.id.tv_cancel)
                .setOnViewClickListener((viewHolder, view, dialog) -> {
                    if (view == viewHolder.getView(R.id.tv_fine)) {
                        mPresenter.insertData(elevatorNum, maintainType);
                    }
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * 进行签名弹窗
     */
    private void showSignDialog() {
        // onSignClick handles the manual and auto choices.
        new TDialog.Builder(getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setLayoutRes(R.layout.dialog_sign)
                .addOnClickListener(
                        R.id.tv_manual_sign,
                        R.id.tv_auto_sign,
                        R.id.tv_cancel)
                .setOnViewClickListener(this::onSignClick)
                .create()
                .show();
    }

    /**
     * 进行拍照的弹窗
     */
    private void showImgSelectDialog() {
        // Only the take-photo button leads anywhere; onImgClick starts the camera permission
        // request from it.
        new TDialog.Builder(getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setLayoutRes(R.layout.dialog_take_photo)
                .addOnClickListener(

                        R.id.tv_take_photo,
                        R.id.tv_cancel)
                .setOnViewClickListener(this::onImgClick)
                .create()
                .show();
    }

    /**
     * 进行填写备注的弹窗
     */
    private void showInputDialog() {
        // The hint is set in onInputBind and the entered text is handled in onInputClick.
        new TDialog.Builder(getSupportFragmentManager())
                .setGravity(Gravity.CENTER)
                .setLayoutRes(R.layout.dialog_input)
                .setOnBindViewListener(this::onInputBind)
                .addOnClickListener(R.id.tv_fine, R.id.tv_cancel)
                .setOnViewClickListener(this::onInputClick)
                .create()
                .show();
    }

    /**
     * 在dialog中的onBindView里面修改备注的提示语
     */
    private void onInputBind(BindViewHolder viewHolder) {
        // Rows with an empty or null type take an inspection date, and all others take a remark;
        // onInputClick uses the same rule to choose the target field.
        if (clickItemData == null) {
            return;
        }
        String type = clickItemData.getType();
        EditText inputView = viewHolder.getView(R.id.et_input);
        if (StringUtil.isEmpty(type)) {
            inputView.setHint(R.string.please_input_inspection_date);
        } else {
            inputView.setHint(R.string.please_input_remark);
        }
    }
    /***************Start Status Dialog Code***************/
    /**
     * 状态弹窗的点击后续操作
     */
    private void onStatusClick(BindViewHolder viewHolder, View view, TDialog dialog) {
        /*先判断用户选择是哪一个*/
        if (clickItemData == null) {
            // Without a tapped row the dialog stays open and nothing changes.
            return;
        }
        if (clickPosition == -1) {
            return;
        }
        // Status codes: normal is "1", abnormal "0" and not applicable "2". Cancel only closes the
        // dialog and leaves the row unchanged.
        if (view == viewHolder.getView(R.id.tv_normal)) {
            /*改为绑定正常*/
            clickItemData.setResult("1");
        } else if (view == viewHolder.getView(R.id.tv_abnormal)) {
            /*改为绑定异常*/
            clickItemData.setResult("0");
        } else if (view == viewHolder.getView(R.id.tv_not_applicable)) {
            /*改为绑定不适用*/
            clickItemData.setResult("2");
        } else {
            /*取消不做任何操作*/
            dialog.dismiss();
            return;
        }
        /*点击后直接关闭，然后对数据进行局部更新*/
        dialog.dismiss();
        // The row is updated after the dialog closes, and the status payload rebinds only the
        // status text.
        mPresenter.changeDetailData(clickPosition, clickItemData);
        mAdapter.setData(clickPosition, clickItemData);
        mAdapter.notifyItemChanged(clickPosition, Constant.ELEVATOR_STATUS_PAYLOAD);
    }

    /***************Start Sign Dialog Code***************/

    /**
     * 进行电子签名的功能
     */
    private void onSignClick(BindViewHolder viewHolder, View view, TDialog dialog) {
        // Manual signing opens ChangeAutographActivity with key_params_1 set to 1. The row itself
        // changes only when a SIGN_RESULT message reaches onMessage.
        if (view == viewHolder.getView(R.id.tv_manual_sign)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_params_1", 1);
            startActivityWithBundle(ChangeAutographActivity.class, bundle, false);
        } else if (view == viewHolder.getView(R.id.tv_auto_sign)) {
            // Auto signing writes the stored signature text. With no stored signature the method
            // returns before dismiss, so the dialog stays open.
            if (StringUtil.isEmpty(signature)) {
                showToast("还没有签名，可前往个人中心创建签名");
                return;
            } else {
                if (clickItemData == null) {
                    return;
                }
                if (clickPosition == -1) {
                    return;
                }
                /*保存签名的文本*/
                clickItemData.setResult(signature);
                /*清空签名图片的路径*/
                mPresenter.setSignImgPath("");
                /*更改成功后再通知adapter改变ui*/
                mPresenter.changeDetailData(clickPosition, clickItemData);
                // The sign image path was cleared just before, so the text signature is the one
                // that counts for this row.
                mAdapter.setData(clickPosition, clickItemData);
                mAdapter.notifyItemChanged(clickPosition, Constant.ELEVATOR_IMG_PAYLOAD);
            }
        }
        dialog.dismiss();
    }

    /***************Start Image Dialog Code***************/

    /**
     * 拍照按钮事件的dialog的处理
     */
    private void onImgClick(BindViewHolder viewHolder, View view, TDialog dialog) {
        if (view == viewHolder.getView(R.id.tv_take_photo)) {
            // Once granted, onGranted matches CAMERA and calls takePhotoPermissionSuccess.
            requestPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        // Runs for both buttons, so cancel just closes the dialog.
        dialog.dismiss();
    }

    /**
     * 输入弹窗的点击处理
     */
    private void onInputClick(BindViewHolder viewHolder, View view, TDialog dialog) {
        // Without a tapped row the input dialog stays open and nothing is stored.
        if (clickItemData == null) {
            return;
        }
        if (clickPosition == -1) {
            return;
        }
        /*获取元素类型判断是输入备注还是输入检验日期*/
        String type = clickItemData.getType();
        // Empty input shows the matching hint and returns before dismiss, so the user can type
        // again.
        if (view == viewHolder.getView(R.id.tv_fine)) {
            EditText inputView = viewHolder.getView(R.id.et_input);
            String inputString = inputView.getText().toString();
            if (StringUtil.isEmpty(inputString)) {
                if (StringUtil.isEmpty(type)) {
                    showToast(R.string.please_input_inspection_date);
                } else {
                    showToast(R.string.please_input_remark);
                }
                return;
            }
            // Rows with no type store the text as their remark; typed rows store it as their
            // result.
            if (StringUtil.isEmpty(type)) {
                /*类型为空时写入remark*/
                clickItemData.setRemark(inputString);
            } else {
                /*否则写入result*/
                clickItemData.setResult(inputString);
            }
            mPresenter.changeDetailData(clickPosition, clickItemData);
            mAdapter.setData(clickPosition, clickItemData);
            mAdapter.notifyItemChanged(clickPosition, Constant.ELEVATOR_TEXT_PAYLOAD);
        }
        dialog.dismiss();
    }

    /**
     * 相机的权限判断成功后的操作
     */
    private void takePhotoPermissionSuccess() {
        // resolveActivity returns null when no app can handle image capture, which leads to the
        // toast below.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            File imgFile = FileUtil.createImgFile();
            imgUriFromFile = Uri.fromFile(imgFile);
            Logger.d(TAG, imgUriFromFile + ">>>>>>>>>>>>>>>>");
            if (imgFile != null) {
                Uri fileUri;
                /*拍照成功后传入指定已经创建的File并获取file的uri；*/
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fileUri = FileProvider.getUriForFile(this, Constant.FILE_PROVIDER_AUTHORITY, imgFile);
                } else {
                    fileUri = Uri.fromFile(imgFile);
                }
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // The result returns to onActivityResult under REQUEST_CODE_TAKE_PHOTO.
                startActivityForResult(takePhotoIntent, Constant.REQUEST_CODE_TAKE_PHOTO);
            }
        } else {
            showToast("未检测到系统相机应用，无法打开相机功能");
        }
    }

    @Override
    public void onLocationStart() {
        // Shows progress while the location fix is running; onLocationStop hides it.
        startProgress();
    }

    @Override
    public void onLocationStop() {
        stopProgress();
    }

    @Override
    public void onLocationSuccess(BDLocation location) {
        // Coordinates and address go into the ConditionsParams singleton, and setLocation(true)
        // marks the fix as present. replaceEmpty is applied to the address string before it is
        // stored.
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        ConditionsParams.getInstance().setLongitude(longitude);
        ConditionsParams.getInstance().setLatitude(latitude);
        ConditionsParams.getInstance().setLocation(true);
        String address = StringUtil.replaceEmpty(location.getAddrStr());
        ConditionsParams.getInstance().setPosition(address);
        // 0 means Submit: with cached maintenance data the presenter gets its parameters and
        // submitStart begins, otherwise the local save is offered. Any other value means Save and
        // always offers the local save.
        if (submitOrSaveLocal == 0) {
            /*提交数据*/
            if (cacheResponse!= null) {
                /*添加提交所需的参数*/
                mPresenter.addParams(
                        cacheResponse.getId(),
                        cacheResponse.getElevatorId(),
                        elevatorNum,
                        maintainType);
                /*准备提交，提交前需要校验文件提交情况*/
                mPresenter.submitStart();
            } else {
                /*没有获取到维保数据时询问是否缓存到本地*/
                showSubmitErrorDialog();
            }
        } else {
            /*保存数据只进行本地数据缓存*/
            showSubmitErrorDialog();
        }
    }

    @Override
    public void onLocationError(String errorMessage) {
        // Only the error message is shown; neither submitting nor saving goes ahead without a
        // location.
        showToast(errorMessage);
    }
}
