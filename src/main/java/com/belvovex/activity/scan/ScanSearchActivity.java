/*
 * Lets the user type or scan an elevator number, then opens the next screen chosen by fromWho,
 * which comes from the launching extras. Tapping the scan icon or the tips asks for permissions;
 * onGranted opens CaptureActivity, and onActivityResult either pulls the number out of the scanned
 * text or asks the presenter to resolve it, with onNumResponse filling the field. Confirm reads
 * the field: 1 fetches elevator info and then opens repair details, 2, 3 and 4 open fixed screens,
 * and any other value runs two dialogs (maintenance type, then mode) before opening the
 * maintenance list. Entry times are written into the shared ConditionsParams list.
 */
package com.belvovex.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvovex.R;
import com.belvovex.activity.CaptureActivity;
import com.belvovex.activity.info.ElevatorInfoActivity;
import com.belvovex.activity.maintain.MaintainListActivity;
import com.belvovex.activity.operation.ElevatorOperationActivity;
import com.belvovex.activity.operation.OperationEnterActivity;
import com.belvovex.activity.repair.RepairDetailsActivity;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.ConditionsParams;
import com.belvovex.bean.ElevatorInfoEntity;
import com.belvovex.common.Constant;
import com.belvovex.databinding.ActivityScanSearchBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.dialog.base.BindViewHolder;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;
import com.belvovex.widget.KeyboardFix;

import java.util.List;

public class ScanSearchActivity extends BaseActivity<ScanSearchPresenter> implements ScanSearchView {
    private ActivityScanSearchBinding binding;
    /**
     * fromWho stays -1 until getParams replaces it; maintainTypeInt holds the mode chosen in the
     * second dialog.
     */
    private int fromWho = -1, maintainTypeInt;
    /**
     * elevatorNum is set from the field on confirm, from a parsed scan or from onNumResponse;
     * maintainType holds the choice from the first dialog.
     */
    private String elevatorNum, maintainType;
    private KeyboardFix fix;

    @Override
    protected int setResTitle() {
        return R.string.scan_code_search;
    }

    @Override
    protected ScanSearchPresenter initPresenter() {
        return new ScanSearchPresenter(this);
    }

    @Override
    protected void initData() {
        // fix is created here and used by initView, so this must run before initView, and binding
        // must already exist from setContentView.
        fix = new KeyboardFix(binding.etElevatorNum);
        if (fromWho == 0) {
            //设置维保进入时间
            ConditionsParams.ParamsList paramsList = ConditionsParams.getInstance().getList().get(0);
            if (paramsList != null) {
                paramsList.setCompleteTime(TimeUtil.getTimeStampThirteenString());
            }
        }
    }

    @Override
    protected void getParams(Bundle extras) {
        // A missing key gives 0, which on confirm falls through to the maintenance dialogs.
        fromWho = extras.getInt("key_params_1", 0);
    }

    @Override
    protected void initView() {
        CommonUtil.setOnClickListener(this::onClick, binding.imgScan, binding.tvTips, binding.tvConfirm);

        fix.addOnKeyboardChangeListener(new KeyboardFix.OnKeyboardChangeCallback() {
            @Override
            public void onChange(boolean isShow, int contentHeight, int currentHeight) {
                Logger.d(TAG, "是否可见：" + isShow + "，内容高度：" + contentHeight + "，当前可用高度：" + currentHeight);
                // Lifts the field by the difference between the two heights: content 2000 and
                // current 1200 give a bottom margin of 800. Equal heights reset it to 0, and a
                // negative difference leaves the margin unchanged.
                if (contentHeight - currentHeight >= 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.etElevatorNum.getLayoutParams();
                    layoutParams.bottomMargin = contentHeight - currentHeight;
                    binding.etElevatorNum.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onDestroy() {
            }
        });
    }

    @Override
    protected void setContentView() {
        binding = ActivityScanSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onNumResponse(String elevatorNum) {
        this.elevatorNum = elevatorNum;
        binding.etElevatorNum.setText(this.elevatorNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null data or a result other than RESULT_OK returns before super.onActivityResult is
        // called.
        if (data == null)
            return;
        if (resultCode != RESULT_OK)
            return;
        // REQ_QR_CODE is the request code onGranted uses to start CaptureActivity.
        if (requestCode == Constant.REQ_QR_CODE) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // Each branch matches one known address prefix; split takes a regex, and index 1 is
            // the text after the first match.
            String result = extras.getString(Constant.INTENT_EXTRA_KEY_QR_SCAN);
            Logger.d(TAG, result);
            if (result.contains("http://cddt.zytx-robot.com/twoCodemobileweb/info.jsp?Id=")) {
                // Takes the six characters at indices 7 to 12 of the text after Id=, so
                // ABCDEFG123456 gives 123456.
                elevatorNum = result.split("/?Id=")[1].substring(7, 13);
            } else if (result.contains("http://cddt.zxwis.com/dt/q.do?n=")) {
                elevatorNum = result.split("/?n=")[1];
            } else if (result.contains("http://cd.dtsafesystem.com:9000/dt/")) {
                elevatorNum = result.split("dt/")[1];
            } else if (result.contains("http://www.cdsei.net/R/H.do?R=") || result.contains("http://www.cdtj.org/R/H.do?R=")) {
                //需通过接口查询电梯编号
                String[] split = result.split("R=");
                // These codes do not contain the number, so the text after R= goes to the
                // presenter, and the number arrives later through onNumResponse.
                mPresenter.searchQrCode(split[1]);
                return;
            } else {
                showToast("暂不支持该二维码");
                return;
            }
            // If parsing leaves elevatorNum empty, replaceEmpty puts placeholder text into the
            // field instead.
            String showNum = StringUtil.replaceEmpty(elevatorNum, "电梯编号为空。");
            binding.etElevatorNum.setText(showNum);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * First dialog; its clicks go to onDialogClick, which opens showTypeDialog.
     */
    private void showDialog() {
        //弹窗
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_maintain_type)
                .addOnClickListener(R.id.tv_half_month_maintain, R.id.tv_quarter_maintain, R.id.tv_half_year_maintain, R.id.tv_year_maintain, R.id.tv_cancel)
                .setGravity(Gravity.BOTTOM)
                .setOnViewClickListener((viewHolder, view, tDialog) -> onDialogClick(viewHolder, view, tDialog))
                .create()
                .show();
    }

    /**
     * 第二个弹窗：选择维保方式
     */
    private void showTypeDialog() {
        //弹窗
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_maintain_type_other)
                .addOnClickListener(R.id.tv_electron_maintain, R.id.tv_paper_maintain, R.id.tv_cancel)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    // Stores mode 1 or 2; any other clicked view, meaning cancel, closes the
                    // dialog without opening a screen.
                    if (view == viewHolder.getView(R.id.tv_electron_maintain)) {
                        //电子维保模式
                        this.maintainTypeInt = 1;
                    } else if (view == viewHolder.getView(R.id.tv_paper_maintain)) {
                        //纸质维保模式
                        this.maintainTypeInt = 2;
                    } else {
                        //其余的取消
                        tDialog.dismiss();
                        return;
                    }
                    //进入维保操作界面
                    if (StringUtil.isEmpty(this.elevatorNum)) {
                        showToast(R.string.elevator_num_is_empty);
                    } else {
                        //设置维保进入时间
                        ConditionsParams.ParamsList paramsList = ConditionsParams.getInstance().getList().get(1);
                        if (paramsList != null) {
                            paramsList.setCompleteTime(TimeUtil.getTimeStampThirteenString());
                        }

                        Bundle bundle = new Bundle();
                        // The keys are used exactly as written, including the kay_ spelling, and
                        // carry the number, the type from the first dialog and the mode.
                        bundle.putString("key_params_1", "");
                        bundle.putString("key_params_2", elevatorNum);
                        bundle.putString("kay_params_3", this.maintainType);
                        bundle.putInt("kay_params_4", this.maintainTypeInt);
                        startActivityWithBundle(MaintainListActivity.class, bundle, false);
                    }
                    tDialog.dismiss();
                })
                .setGravity(Gravity.BOTTOM)
                .create()
                .show();
    }

    private void onClick(View view) {
        if (view == binding.tvConfirm) {
            // The trimmed field text replaces elevatorNum, so an edit made after a scan takes
            // effect.
            elevatorNum = binding.etElevatorNum.getText().toString().trim();
            if (StringUtil.isEmpty(elevatorNum)) {
                showToast(R.string.please_input_elevator_num);
                return;
            }

            // Only fromWho 1 waits on a network call; its result comes back through
            // onInfoResponse.
            if (fromWho == 1) {
                //获取电梯基础信息
                mPresenter.getElevatorInfo(elevatorNum);
            } else if (fromWho == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("key_params_1", elevatorNum);
                startActivityWithBundle(ElevatorInfoActivity.class, bundle, false);
            } else if (fromWho == 3) {
                //跳转电梯操作界面
                Bundle bundle = new Bundle();
                bundle.putString("key_params_1", elevatorNum);
                bundle.putInt("key_params_2", 1);//从扫码列表过来
                startActivityWithBundle(ElevatorOperationActivity.class, bundle, false);
            } else if (fromWho == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("key_params_1", elevatorNum);
                startActivityWithBundle(OperationEnterActivity.class, bundle, false);
            } else
                showDialog();
        } else if (view == binding.imgScan || view == binding.tvTips) {
            // onGranted opens the scanner only when every requested permission is granted.
            requestPermissions("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        }
    }

    /**
     * 第一个弹窗：选择维保类型
     *
     * @param holder  弹窗Holder
     * @param view    点击view
     * @param dialog  dialog
     */
    private void onDialogClick(BindViewHolder holder, View view, TDialog dialog) {
        // Stores the type name that the maintenance list receives; cancel or any other view closes
        // the dialog without opening the second one.
        if (view == holder.getView(R.id.tv_half_month_maintain)) {
            //半月保
            this.maintainType = "HALF_MONTH";
        } else if (view == holder.getView(R.id.tv_quarter_maintain)) {
            //季保
            this.maintainType = "QUARTER";
        } else if (view == holder.getView(R.id.tv_half_year_maintain)) {
            //半年保
            this.maintainType = "HALF_YEAR";
        } else if (view == holder.getView(R.id.tv_year_maintain)) {
            //年保
            this.maintainType = "ONE_YEAR";
        } else {
            //其余的取消
            dialog.dismiss();
            return;
        }
        //第二个弹窗：选择维保方式
        showTypeDialog();
        // The second dialog is shown before this one is dismissed.
        dialog.dismiss();
    }

    @Override
    public void onInfoResponse(ElevatorInfoEntity responseEntity) {
        Bundle bundle = new Bundle();
        // Passes the number and id from the response, a fixed REVIEW_UNCERTIFIDE string, and 1
        // under kay_params_3 to RepairDetailsActivity.
        String id = responseEntity.getId();
        bundle.putString("key_params_1", responseEntity.getNumber());
        bundle.putString("key_params_2", "REVIEW_UNCERTIFIDE");
        bundle.putInt("kay_params_3", 1);
        bundle.putString("kay_params_4", id);
        startActivityWithBundle(RepairDetailsActivity.class, bundle, true);
    }

    @Override
    public void onGranted(List<String> permissionsList, boolean isAllGranted) {
        if (isAllGranted) {
            startActivityWithResult(CaptureActivity.class, null, Constant.REQ_QR_CODE);
        } else {
            showToast("相关权限获取失败，请开启相关权限");
        }
    }

    @Override
    public void onDenied(List<String> permissionsList, boolean isNeverAsk) {
        // isNeverAsk selects the message that directs the user to the system settings.
        if (isNeverAsk)
            showToast("相关权限被永久拒绝，请前往设置界面开启权限");
        else
            showToast("相关权限获取失败，请开启相关权限");
    }
}
