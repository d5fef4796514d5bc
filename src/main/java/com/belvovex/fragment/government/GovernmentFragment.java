/*
 * Shows a dashboard of counts from one government-info request, along with entries that open
 * related list screens. Both doBusiness and pull-to-refresh call the presenter's governmentInfo.
 * The presenter answers with onGovernmentResponse and, after later loads, with stopRefresh to end
 * the refresh animation. Each count from the response is passed through replaceEmpty with "0" as
 * the fallback. All clicks go through one onClick, which chooses the screen to open by comparing
 * the clicked view.
 */
package com.belvovex.fragment.government;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvovex.activity.attention.MineAttentionActivity;
import com.belvovex.activity.maintain.MaintainCompanyActivity;
import com.belvovex.activity.maintain.MaintainPersonActivity;
import com.belvovex.activity.overdue.OverdueMaintainListActivity;
import com.belvovex.activity.project.ElevatorProjectActivity;
import com.belvovex.activity.today.TodayComplaintActivity;
import com.belvovex.activity.today.TodayFaultActivity;
import com.belvovex.activity.today.TodayRepairActivity;
import com.belvovex.activity.today.TodayTripActivity;
import com.belvovex.base.BaseFragment;
import com.belvovex.bean.GovernmentEntity;
import com.belvovex.databinding.FragmentGovernmentBinding;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.StringUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 政事
 */
public class GovernmentFragment extends BaseFragment<GovernmentPresenter> implements GovernmentView {

    /**
     * A bundle is attached as arguments only when one is given; a null bundle leaves the fragment
     * with no arguments.
     */
    public static GovernmentFragment newInstance(Bundle bundle) {
        GovernmentFragment fragment = new GovernmentFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Set in setContentView; initView, stopRefresh, onGovernmentResponse and onClick all read it,
     * so the layout must be inflated before any of them run.
     */
    private FragmentGovernmentBinding binding;

    @Override
    protected GovernmentPresenter initPresenter() {
        return new GovernmentPresenter(this);
    }

    @Override
    protected void initData() {}

    @Override
    protected void doBusiness() {
        mPresenter.governmentInfo();
    }

    @Override
    public void stopRefresh() {
        // Called by the presenter at the end of a request that is not the first one, so a
        // pull-to-refresh stops its animation.
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void initView() {
        // The content stays usable while a refresh is running.
        binding.smartRefreshLayout.setDisableContentWhenRefresh(false);
        // A pull calls governmentInfo again; the presenter then ends with stopRefresh instead of
        // hiding the progress view.
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefresh);

        CommonUtil.setOnClickListener(this::onClick,
                                      binding.tvMineFollow, binding.tvMaintainPerson, binding.tvMaintainUnit,
                                      binding.tvEleProject, binding.tvSearchEnter, binding.tvSearchProject,
                                      binding.tvSearchPerson, binding.llOverdue, binding.llTest,
                                      binding.llUnqualified, binding.llEvent, binding.llComplaint,
                                      binding.llRepair, binding.llTrap, binding.llFault);
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentGovernmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onGovernmentResponse(GovernmentEntity data) {
        // The elevator total is placed on a second line under its label, so a value of 12 shows
        // the label, then 12 below it.
        String eleNum = StringUtil.replaceEmpty(data.getElevatorNum(), "0");
        binding.tvElevatorNum.setText(String.format("电梯总数\n%s", eleNum));
        String maintainNum = StringUtil.replaceEmpty(data.getMaintainNum(), "0");
        binding.tvNumberOfEnter.setText(maintainNum);
        String useNum = StringUtil.replaceEmpty(data.getUseNum(), "0");
        binding.tvNumberOfUnits.setText(useNum);
        String personNum = StringUtil.replaceEmpty(data.getMaintainUserNum(), "0");
        binding.tvNumberOfPerson.setText(personNum);
        String safeNum = StringUtil.replaceEmpty(data.getUseUserNum(), "0");
        binding.tvNumberOfSafe.setText(safeNum);

        String overdueNum = StringUtil.replaceEmpty(data.getOverdueNum(), "0");
        binding.tvNumberOverdue.setText(overdueNum);
        // These three counters are not taken from the response and show "0" after every load.
        binding.tvNumberTest.setText("0");
        binding.tvNumberUnqualified.setText("0");
        binding.tvNumberEvent.setText("0");
        String complaintNum = StringUtil.replaceEmpty(data.getComplaintNum(), "0");
        binding.tvNumberComplaint.setText(complaintNum);
        String repairNum = StringUtil.replaceEmpty(data.getRepairNum(), "0");
        binding.tvNumberRepair.setText(repairNum);
        // The trap counter shows the response's bill number.
        String trapNum = StringUtil.replaceEmpty(data.getBillNum(), "0");
        binding.tvNumberTrap.setText(trapNum);
        String faultNum = StringUtil.replaceEmpty(data.getFaultNum(), "0");
        binding.tvNumberFault.setText(faultNum);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Issues the same request as the first load; the presenter's first-load flag decides which
        // indicators are used.
        mPresenter.governmentInfo();
    }

    /**
     * Matches the clicked view by identity against the binding's views, testing the branches in
     * order until one matches.
     */
    private void onClick(View v) {
        if (v == binding.tvMineFollow) {
            // 我的关注
            startActivity(MineAttentionActivity.class, false);
        } else if (v == binding.tvMaintainPerson) {
            // 维保人员
            startActivity(MaintainPersonActivity.class, false);
        } else if (v == binding.tvMaintainUnit) {
            // 维保单位
            startActivity(MaintainCompanyActivity.class, false);
        } else if (v == binding.tvEleProject) {
            // 电梯项目
            startActivity(ElevatorProjectActivity.class, false);
        } else if (v == binding.llOverdue) {
            // 维保逾期
            startActivity(OverdueMaintainListActivity.class, false);
        } else if (v == binding.llComplaint) {
            // 投诉
            startActivity(TodayComplaintActivity.class, false);
        } else if (v == binding.llRepair) {
            // 维修
            startActivity(TodayRepairActivity.class, false);
        } else if (v == binding.llTrap) {
            // 救援
            startActivity(TodayTripActivity.class, false);
        } else if (v == binding.llFault) {
            startActivity(TodayFaultActivity.class, false);
        }
    }
}
