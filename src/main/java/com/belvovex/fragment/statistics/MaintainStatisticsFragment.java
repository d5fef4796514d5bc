/*
 * Shows a list of maintenance records filtered by a type taken from the fragment arguments, with
 * one row per MaintainStatisticsEntity. The type is read in getFragmentParams and added to the
 * presenter's parameters in doBusiness, and MaintainStatisticsPresenter then fetches the rows.
 * convertItem fills each row with the date, a coloured status label and the elevator details.
 */
package com.belvovex.fragment.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListFragment;
import com.belvovex.bean.MaintainStatisticsEntity;
import com.belvovex.databinding.CurrencyListViewBinding;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

public class MaintainStatisticsFragment extends BaseListFragment<MaintainStatisticsEntity, MaintainStatisticsPresenter> implements MaintainStatisticsView {

    public static MaintainStatisticsFragment newInstance(Bundle bundle) {
        MaintainStatisticsFragment fragment = new MaintainStatisticsFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Stays empty when the arguments lack key_params_1, and the empty value is still sent as the
     * type parameter.
     */
    private String type = "";

    @Override
    protected void getFragmentParams(Bundle bundle) {
        type = bundle.getString("key_params_1", "");
    }

    @Override
    protected MaintainStatisticsPresenter initPresenter() {
        return new MaintainStatisticsPresenter(this);
    }

    @Override
    protected void doBusiness() {
        // Added before calling the base doBusiness so the type entry is already in the presenter's
        // parameters when the base class carries on.
        mPresenter.addParams("type", type);
        super.doBusiness();
    }


    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return CurrencyListViewBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MaintainStatisticsEntity item) {
        // Date and status are set for every row. The elevator fields are cleared when no elevator
        // is present.
        MaintainStatisticsEntity.ElevatorBean elevatorBean = item.getElevator();
        helper.setText(R.id.tv_time, String.format("日期：%s", TimeUtil.getStrXGYMD(item.getRuleDate())));
        String status = StringUtil.replaceEmpty(item.getStatus());
        helper.setText(R.id.tv_status, getStatusText(status));
        helper.setTextColor(R.id.tv_status, getStatusColor(status));
        // Rows are recycled, so without clearing them, a record with no elevator would show the
        // elevator text of the previous record.
        if (elevatorBean == null) {
            helper.setText(R.id.tv_elevator_num, "").setText(R.id.tv_customer, "").setText(R.id.tv_project, "");
            return;
        }
        helper.setText(R.id.tv_elevator_num, String.format("电梯编号：%s", StringUtil.replaceEmpty(elevatorBean.getNumber())));
        helper.setText(R.id.tv_customer, String.format("客户：%s", StringUtil.replaceEmpty(elevatorBean.getCustomName())));
        // Project name and inner code are joined with one space, so "A1" and "B2" give 项目：A1 B2.
        helper.setText(R.id.tv_project, String.format("项目：%s", StringUtil.replaceEmpty(elevatorBean.getProjectName()) + " " + StringUtil.replaceEmpty(elevatorBean.getInnerCode())));
    }


    /**
     * Any status other than the two known codes, including an empty one, reads as 待提交.
     */
    private String getStatusText(String status) {
        switch (status) {
            case "WAITING_CHECK":
                return "待审核";
            case "HAS_CHECK":
                return "已审核";
            default:
                return "待提交";
        }
    }


    /**
     * Uses the same three branches as getStatusText, so a new status needs a case in both methods
     * to keep the label and colour matched.
     */
    private int getStatusColor(String status) {
        switch (status) {
            case "WAITING_CHECK":
                return getResources().getColor(R.color.color_FF6B4D);
            case "HAS_CHECK":
                return getResources().getColor(R.color.color_3D94FE);
            default:
                return getResources().getColor(R.color.color_FF0000);
        }
    }

    @Override
    protected int getItemRes() {
        // This layout must contain tv_time, tv_status, tv_elevator_num, tv_customer and
        // tv_project, which convertItem fills.
        return R.layout.item_maintain_statistics;
    }
}
