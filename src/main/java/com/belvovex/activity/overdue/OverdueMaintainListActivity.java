/*
 * Lists maintenance items that are past their due time for the current user's company, and lets
 * the user send a notice for an item. Tapping a row's notify button stores that row and calls
 * OverdueMaintainListPresenter.maintainNotice. On success the presenter calls onNoticeResponse,
 * which flips the stored item's handled flag and refreshes only that row with payload 0. The
 * payload variant of convertItem then redraws just the status and notify views.
 */
package com.belvovex.activity.overdue;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.OverdueMaintainEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.StringUtil;

import java.util.List;

/**
 * 超期维保列表
 */
public class OverdueMaintainListActivity extends BaseListActivity<OverdueMaintainEntity, OverdueMaintainListPresenter> implements OverdueMaintainListView {

    /**
     * The last row whose notify button was tapped; onNoticeResponse uses it to update that row
     * after the request returns. A position of -1 means nothing has been tapped yet.
     */
    private OverdueMaintainEntity clickItem;
    private int clickPosition = -1;

    @Override
    protected void doBusiness() {
        // The company id is stored with the user info and falls back to an empty string, so the
        // list request always carries the key.
        String companyId = UserInfoEntity.getUserInfo("companyId", "");
        mPresenter.addParams("companyId", companyId);
        mPresenter.setPageType(1);
        super.doBusiness();
    }

    @Override
    protected void setContentView() {
        setContentView(ActivityBasicListBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected int setResTitle() {
        return R.string.overdue_maintain;
    }

    @Override
    protected OverdueMaintainListPresenter initPresenter() {
        return new OverdueMaintainListPresenter(this);
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_overdue_maintain;
    }

    @Override
    protected int[] addItemChildIds() {
        // Registers the notify button as the only child view whose clicks reach onItemChildClick.
        return new int[]{R.id.tv_notify};
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OverdueMaintainEntity item = (OverdueMaintainEntity) adapter.getItem(position);
        // Stored before the null check, so a null item also clears the remembered row and
        // onNoticeResponse then does nothing.
        clickItem = item;
        clickPosition = position;
        if (item != null && position != -1) {
            String elevatrorId = StringUtil.replaceEmpty(item.getElevatrorId());
            String maintaintId = StringUtil.replaceEmpty(clickItem.getMaintaintId());
            mPresenter.maintainNotice(elevatrorId, maintaintId);
        }
    }

    @Override
    protected void convertItem(BaseViewHolder helper, OverdueMaintainEntity item) {
        helper.setText(R.id.tv_elevator_num, String.format("电梯编号：%s", StringUtil.replaceEmpty(item.getNumber())));
        helper.setText(R.id.tv_overdue, String.format("超期%s天", StringUtil.replaceEmpty(item.getOverdueTime(), "0")));
        helper.setText(R.id.tv_project_name, String.format("项目名称：%s", StringUtil.replaceEmpty(item.getProjectName())));
        helper.setText(R.id.tv_maintain_unit, String.format("维保单位：%s", StringUtil.replaceEmpty(item.getMaintaintCompany())));
        // A handled item disables the notify button and shows 已发送; an unhandled one enables it and
        // shows 发送通知.
        boolean status = item.isHandleStatus();
        helper.setEnabled(R.id.tv_status, status);
        helper.setText(R.id.tv_status, status ? "已处理" : "待处理");
        helper.setEnabled(R.id.tv_notify, !status);
        helper.setText(R.id.tv_notify, status ? "已发送" : "发送通知");
    }

    @Override
    protected void convertItem(BaseViewHolder helper, OverdueMaintainEntity item, List<?> payloads) {
        for (Object payload : payloads) {
            // Each payload is cast to int; only flag 0, sent by onNoticeResponse, redraws the
            // status and notify views, and other values are ignored.
            int flag = (int) payload;
            if (flag == 0) {//发送通知
                boolean status = item.isHandleStatus();
                helper.setEnabled(R.id.tv_status, status);
                helper.setText(R.id.tv_status, status ? "已处理" : "待处理");
                helper.setEnabled(R.id.tv_notify, !status);
                helper.setText(R.id.tv_notify, status ? "已发送" : "发送通知");
            }
        }
    }

    /**
     * 发送通知响应成功
     */
    @Override
    public void onNoticeResponse() {
        showToast("发送通知成功");
        //刷新状态
        if (clickItem != null && clickPosition != -1) {
            // Toggles the flag instead of setting it to true, so an unhandled row becomes handled
            // and its notify button is disabled.
            boolean status = clickItem.isHandleStatus();
            clickItem.setHandleStatus(!status);
            mAdapter.getData().set(clickPosition, clickItem);
            // The payload 0 sends the refresh to the payload variant of convertItem, which redraws
            // only the two status views instead of the whole row.
            mAdapter.notifyItemChanged(clickPosition, 0);
        }
    }

}
