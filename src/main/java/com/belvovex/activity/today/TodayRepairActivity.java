/*
 * Lists today's repair requests for the user's company. doBusiness sets the day window, the
 * company and an empty elevatorNum filter, TodayRepairPresenter fetches pages through
 * mMainService.todayRepair, and convertItem fills each row. The row's status string drives two
 * parallel switches that share the same five keys: strStatus for the label and textColorStatus for
 * the color.
 */
package com.belvovex.activity.today;

import android.view.LayoutInflater;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.TodayRepairEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

public class TodayRepairActivity extends BaseListActivity<TodayRepairEntity, TodayRepairPresenter> implements TodayRepairView {

    @Override
    protected String setStringTitle() {
        return "今日维修";
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_today_repair;
    }

    @Override
    protected void setContentView() {
        ActivityBasicListBinding binding = ActivityBasicListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void doBusiness() {
        mPresenter.setPageType(1);
        long startTime = TimeUtil.getDayStart();
        long endTime = TimeUtil.getDayEnd();
        mPresenter.addParams("startTime", startTime);
        mPresenter.addParams("endTime", endTime);
        String companyId = UserInfoEntity.getUserInfo("companyId", "");
        mPresenter.addParams("companyId", companyId);
        mPresenter.addParams("elevatorNum", "");
        // Parameters are added first, so super.doBusiness() runs with them already set on the
        // presenter.
        super.doBusiness();
    }

    @Override
    protected TodayRepairPresenter initPresenter() {
        return new TodayRepairPresenter(this);
    }

    @Override
    protected void convertItem(BaseViewHolder helper, TodayRepairEntity item) {
        helper.setText(R.id.tv_elevator_num, String.format("电梯编号：%s", StringUtil.replaceEmpty(item.getNumber())));
        helper.setText(R.id.tv_maintain_unit, String.format("维保单位：%s", StringUtil.replaceEmpty(item.getMaintainName())));
        helper.setText(R.id.tv_repair_person, String.format("报修人：%s", StringUtil.replaceEmpty(item.getRepairUser())));
        helper.setText(R.id.tv_repair_phone, String.format("报修人电话：%s", StringUtil.replaceEmpty(item.getPhone())));
        // The status goes through replaceEmpty once, and that one value feeds both helpers. A
        // String switch throws NullPointerException when given null.
        String status = StringUtil.replaceEmpty(item.getStatus());
        helper.setText(R.id.tv_status, strStatus(status));
        helper.setTextColor(R.id.tv_status, textColorStatus(status));
    }

    /**
     * Case labels must match the status strings exactly, spelling included. An unknown status
     * yields an empty label.
     */
    private String strStatus(String status) {
        String str = "";
        switch (status) {
            case "IN_THE_DECLARATION":
                str = "申报中";
                break;
            case "PROCESSING":
                str = "处理中";
                break;
            case "PROCESSSING_COMPLETED":
                str = "处理完成";
                break;
            case "FALSE_POSTITIVE":
                str = "误报";
                break;
            case "UNDER_REVIEW":
                str = "审核中";
                break;
        }
        return str;
    }

    /**
     * Uses the same keys as strStatus. An unknown status gets the same color as
     * IN_THE_DECLARATION, so a row with an empty label still has that color. Colors are resolved
     * to ints here, not returned as resource ids.
     */
    private int textColorStatus(String status) {
        int color;
        switch (status) {
            case "IN_THE_DECLARATION":
                color = getResources().getColor(R.color.color_F27370);
                break;
            case "PROCESSING":
                color = getResources().getColor(R.color.color_2B9CFF);
                break;
            case "PROCESSSING_COMPLETED":
                color = getResources().getColor(R.color.color_31C857);
                break;
            case "FALSE_POSTITIVE":
                color = getResources().getColor(R.color.color_C3C3C3);
                break;
            case "UNDER_REVIEW":
                color = getResources().getColor(R.color.color_FA9856);
                break;
            default:
                color = getResources().getColor(R.color.color_F27370);
                break;
        }
        return color;
    }
}
