/*
 * Shows a paged list of repair records for the signed-in user's company and colours each row by
 * review status. initData reads companyId before delegating to the base class. doBusiness places
 * that id in the presenter's parameters under the key "id" ahead of the base loading step.
 * convertItem fills each row with fixed Chinese label prefixes, plus a status text and colour
 * chosen by two parallel switches.
 */
package com.belvovex.activity.statistics;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.RepairStatisticsEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.databinding.ActivityRepairStatisticsBinding;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

/**
 * <pre>
 *      desc   : 维修统计
 * </pre>
 */
public class RepairStatisticsActivity extends BaseListActivity<RepairStatisticsEntity, RepairStatisticsPresenter> implements RepairStatisticsView {

    private String companyId;
    @Override
    protected void initData() {
        // Unlike the overdue list, the id is read before super.initData(); if no value is stored,
        // it falls back to the empty string.
        companyId = UserInfoEntity.getUserInfo("companyId", "");
        super.initData();
    }

    @Override
    protected void doBusiness() {
        mPresenter.setPageType(1);
        // This request takes the company under "id", not "companyId"; it is set before
        // super.doBusiness() so it is in place when the base routine runs.
        mPresenter.addParams("id", companyId);
        super.doBusiness();
    }

    @Override
    protected int setResTitle() {
        return R.string.repair_statistics;
    }

    @Override
    protected RepairStatisticsPresenter initPresenter() {
        return new RepairStatisticsPresenter(this);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, RepairStatisticsEntity item) {
        // 项目名称
        String projectName = StringUtil.replaceEmpty(item.getProjectName());
        holder.setText(R.id.tv_project_name, String.format("项目名称：%s", projectName));
        // 电梯编号
        String elevatorNum = StringUtil.replaceEmpty(item.getNumber());
        holder.setText(R.id.tv_elevator_num, String.format("电梯编号：%s", elevatorNum));
        // 内编号
        String innerCode = StringUtil.replaceEmpty(item.getInnerCode());
        holder.setText(R.id.tv_inner_code, String.format("内编号：%s", innerCode));
        // 客户名称
        String strCustomerName = StringUtil.replaceEmpty(item.getCustomName());
        holder.setText(R.id.tv_customer_name, String.format("客户名称：%s", strCustomerName));
        // 维修时间
        String strTime = TimeUtil.getStrYMDHMS(item.getSDate());
        holder.setText(R.id.tv_repair_time, String.format("维修时间：%s", strTime));
        // 状态
        String status = StringUtil.replaceEmpty(item.getStatus());
        holder.setText(R.id.tv_status, getStatusText(status));
        holder.setTextColor(R.id.tv_status, getStatusColor(status));
    }

    /**
     * Maps the three review states to their labels, and any other value, including a blank one,
     * reads as not yet submitted. Keep these cases in step with getStatusColor.
     */
    private String getStatusText(String status) {
        switch (status) {
            case "REVIEWING":
                return "审核中";
            case "REVIEW_SUCCESS":
                return "审核成功";
            case "REVIEW_FAIL":
                return "审核失败";
            default:
                return "未提交审核";
        }
    }

    /**
     * Uses the same cases as getStatusText: REVIEWING gives color_3D94FE, REVIEW_SUCCESS gives
     * color_FF6B4D, REVIEW_FAIL gives color_FF0000, and everything else gives color_FFC87A.
     */
    private int getStatusColor(String status) {
        switch (status) {
            case "REVIEWING":
                return getResources().getColor(R.color.color_3D94FE);
            case "REVIEW_SUCCESS":
                return getResources().getColor(R.color.color_FF6B4D);
            case "REVIEW_FAIL":
                return getResources().getColor(R.color.color_FF0000);
            default:
                return getResources().getColor(R.color.color_FFC87A);
        }
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_repair_statistics;
    }


    @Override
    protected void setContentView() {
        setContentView(ActivityRepairStatisticsBinding.inflate(getLayoutInflater()).getRoot());
    }

}
