/*
 * Shows today's elevator complaints for the signed-in user's company and opens a detail dialog
 * when a row is tapped. doBusiness builds the query, TodayComplaintPresenter fetches pages through
 * mMainService.todayComplaint, and convertItem fills each row from a TodayComplaintEntity.
 * mPresenter and mAdapter are inherited from BaseListActivity.
 */
package com.belvovex.activity.today;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.TodayComplaintEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

public class TodayComplaintActivity extends BaseListActivity<TodayComplaintEntity,
        TodayComplaintPresenter> implements TodayComplaintView {

    @Override
    protected String setStringTitle() {
        return "今日投诉";
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_today_complaint;
    }

    @Override
    protected void setContentView() {
        ActivityBasicListBinding binding = ActivityBasicListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected TodayComplaintPresenter initPresenter() {
        return new TodayComplaintPresenter(this);
    }

    @Override
    protected void convertItem(BaseViewHolder helper, TodayComplaintEntity item) {
        // Each line is a fixed label (elevator number, maintenance unit, complainant, complaint
        // phone) followed by the field passed through replaceEmpty.
        helper.setText(R.id.tv_elevator_num, String.format("电梯编号：%s", StringUtil.replaceEmpty(item.getNumber())));
        helper.setText(R.id.tv_maintain_unit, String.format("维保单位：%s", StringUtil.replaceEmpty(item.getMaintainName())));
        helper.setText(R.id.tv_complaint_person, String.format("投诉人：%s", StringUtil.replaceEmpty(item.getComplaintUser())));
        helper.setText(R.id.tv_complaint_phone, String.format("投诉电话：%s", StringUtil.replaceEmpty(item.getPhone())));
    }

    @Override
    protected void doBusiness() {
        mPresenter.setPageType(1);
        // The time window is whatever bounds TimeUtil reports for the current day.
        long startTime = TimeUtil.getDayStart();
        long endTime = TimeUtil.getDayEnd();
        mPresenter.addParams("startTime", startTime);
        mPresenter.addParams("endTime", endTime);
        String companyId = UserInfoEntity.getUserInfo("companyId", "");
        mPresenter.addParams("companyId", companyId);
        // The elevator number filter is sent empty, and nothing on this screen sets it.
        mPresenter.addParams("elevatorNum", "");
        // Every parameter is added before this call, so the base class continues with them already
        // in place.
        super.doBusiness();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TodayComplaintEntity item = mAdapter.getItem(position);
        // Tapping outside does not close the dialog. img_close is the only registered click view,
        // so the single click listener dismisses only through that button.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_complaint_detail)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.img_close)
                .setOnViewClickListener((helper, clickedView, dialog) -> dialog.dismiss())
                .setOnBindViewListener(helper -> {
                    TextView tvContent = helper.getView(R.id.tv_content);
                    // The second argument is the fallback that replaceEmpty gets when the content
                    // is empty.
                    tvContent.setText(StringUtil.replaceEmpty(item.getContent(), "暂无详情内容"));
                })
                .create()
                .show();

    }
}
