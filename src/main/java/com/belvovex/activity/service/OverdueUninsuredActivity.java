/*
 * Shows a paged list of overdue, unmaintained elevator records for the signed-in user's company.
 * initData reads the stored companyId. doBusiness then loads that id and a notMaintian=true flag
 * into the presenter's parameters before handing off to the base list flow. convertItem fills one
 * row layout for each OverdueUninsuredEntity.
 */
package com.belvovex.activity.service;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.OverdueUninsuredEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.databinding.ActivityOverdueUninsuredBinding;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

/**
 * <pre>
 *      desc   : 逾期未维保记录
 * </pre>
 */
public class OverdueUninsuredActivity extends BaseListActivity<OverdueUninsuredEntity, OverdueUninsuredPresenter> implements OverdueUninsuredView {

    private String       companyId;
    @Override
    protected void setContentView() {
        setContentView(ActivityOverdueUninsuredBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_overdue_uninsured;
    }

    @Override
    protected void initData() {
        super.initData();
        // Read after super.initData(); if no value is stored, the empty-string default is what
        // gets added as the companyId parameter below.
        companyId = UserInfoEntity.getUserInfo("companyId", "");
    }

    @Override
    protected void doBusiness() {
        // Parameters are set before super.doBusiness() so they are already held by the presenter
        // when the base routine runs.
        mPresenter.setPageType(1);
        mPresenter.addParams("notMaintian", "true");
        mPresenter.addParams("companyId", companyId);
        super.doBusiness();
    }

    @Override
    protected int setResTitle() {
        return R.string.overdue_uninsured;
    }

    @Override
    protected OverdueUninsuredPresenter initPresenter() {
        return new OverdueUninsuredPresenter(this);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, OverdueUninsuredEntity item) {
        // 项目名称
        String projectName = StringUtil.replaceEmpty(item.getProjectName());
        holder.setText(R.id.tv_project_name, projectName);
        // 电梯编号
        String strElevatorId = StringUtil.replaceEmpty(item.getNumber());
        // Labelled fields take their prefix from a format string resource with the value
        // substituted in, while project name and inner code are shown bare.
        holder.setText(R.id.tv_elevator_id, String.format(getString(R.string.elevator_id), strElevatorId));
        // 逾期时间
        String strTimeOut = StringUtil.replaceEmpty(item.getOverdueTime());
        holder.setText(R.id.tv_time_out, String.format(getString(R.string.time_out), strTimeOut));
        // 设备内编号
        String innerCode = item.getInnerCode();
        innerCode = StringUtil.replaceEmpty(innerCode);
        holder.setText(R.id.tv_inner_code, innerCode);
        // 客户名称
        String strCustomerName = StringUtil.replaceEmpty(item.getCustomName());
        holder.setText(R.id.tv_customer_name, String.format(getString(R.string.customer_name), strCustomerName));
        // 上次维保时间
        String strLastTime = TimeUtil.getStrYMDHMS(item.getHalfMonthTime());
        // The last-maintenance column comes from getHalfMonthTime and is formatted through
        // TimeUtil.getStrYMDHMS rather than replaceEmpty.
        holder.setText(R.id.tv_last_time, String.format(getString(R.string.last_maintain_time), strLastTime));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
