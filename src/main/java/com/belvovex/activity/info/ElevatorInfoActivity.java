/*
 * Shows the details of one elevator identified by a number from the launch params. doBusiness asks
 * the presenter to fetch the details, and onElevatorInfoResponse copies each field into the
 * included info layout. Text fields pass through StringUtil.replaceEmpty and the two dates are
 * blanked or formatted. A complaint button opens the complaint screen.
 */
package com.belvovex.activity.info;

import android.os.Bundle;

import com.belvovex.R;
import com.belvovex.activity.complaint.ComplaintActivity;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.TouristElevatorInfo;
import com.belvovex.databinding.ActivityElevatorInfoBinding;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

/**
 * 描述：电梯信息的页面
 */
public class ElevatorInfoActivity extends BaseActivity<ElevatorInfoPresenter> implements ElevatorInfoView {
    private ActivityElevatorInfoBinding binding;
    /**
     * Elevator number from the params, "" when absent.
     */
    private String elevatorNum;

    @Override
    protected void getParams(Bundle params) {
        elevatorNum = params.getString("key_params_1", "");
    }

    @Override
    protected void setContentView() {
        binding = ActivityElevatorInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        CommonUtil.setOnClickListener(v -> startActivity(ComplaintActivity.class, false), binding.tvComplaint);

    }

    @Override
    protected void doBusiness() {
        // With no number there is nothing to look up, so no request is made and the fields keep
        // their layout values.
        if (StringUtil.isEmpty(elevatorNum)) {
            return;
        }
        mPresenter.elevatorInfo(elevatorNum);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onElevatorInfoResponse(TouristElevatorInfo elevatorInfo) {
        //项目名称
        String projectName = StringUtil.replaceEmpty(elevatorInfo.getProjectName());
        binding.includeElevatorInfo.tvProjectInfo.setText(projectName);
        //客户名称
        String customName = StringUtil.replaceEmpty(elevatorInfo.getCustomName());
        binding.includeElevatorInfo.tvCustomerInfo.setText(customName);
        //电梯序号
        String elevatorNum = StringUtil.replaceEmpty(elevatorInfo.getNumber());
        binding.includeElevatorInfo.tvElevatorNum.setText(elevatorNum);
        //设备代码
        String deviceId = StringUtil.replaceEmpty(elevatorInfo.getDeviceId());
        binding.includeElevatorInfo.tvDeviceCode.setText(deviceId);
        //检验员
        String checkUser = StringUtil.replaceEmpty(elevatorInfo.getCheckUser());
        binding.includeElevatorInfo.tvInspectionPerson.setText(checkUser);
        //日期时间（0代表不显示）
        String nextTime = elevatorInfo.getNextTime();
        // "0" and empty both mean no date and leave the label empty; any other value is converted
        // by TimeUtil.getStrYMD. Example: "0" gives "", and the date shown is never the raw value.
        nextTime = ("0".equals(nextTime) || StringUtil.isEmpty(nextTime)) ? "" : TimeUtil.getStrYMD(nextTime);
        binding.includeElevatorInfo.tvNextTime.setText(nextTime);
        //日期时间（0代表不显示）
        String lastTime = elevatorInfo.getLastTime();
        // Same rule as the next date: "0" or empty clears the label.
        lastTime = ("0".equals(lastTime) || StringUtil.isEmpty(lastTime)) ? "" : TimeUtil.getStrYMD(lastTime);
        binding.includeElevatorInfo.tvLastTime.setText(lastTime);
        //电梯类型
        String type = StringUtil.replaceEmpty(elevatorInfo.getType());
        binding.includeElevatorInfo.tvLastType.setText(type);
        //维保单位
        String maintainUnitName = StringUtil.replaceEmpty(elevatorInfo.getMaintainUnitName());
        binding.includeElevatorInfo.tvMaintainUnit.setText(maintainUnitName);
        //单位电话
        String maintainUnitPhone = StringUtil.replaceEmpty(elevatorInfo.getMaintainUnitPhone());
        binding.includeElevatorInfo.tvUnitTel.setText(maintainUnitPhone);
        //维保人员
        String maintenanceStaff = StringUtil.replaceEmpty(elevatorInfo.getMaintenanceStaff());
        binding.includeElevatorInfo.tvMaintainPerson.setText(maintenanceStaff);
        //人员电话
        String maintenanceStaffPhone = StringUtil.replaceEmpty(elevatorInfo.getMaintenanceStaffPhone());
        binding.includeElevatorInfo.tvPersonTel.setText(maintenanceStaffPhone);
    }

    @Override
    protected int setResTitle() {
        return R.string.elevator_info;
    }

    @Override
    protected ElevatorInfoPresenter initPresenter() {
        return new ElevatorInfoPresenter(this);
    }
}
