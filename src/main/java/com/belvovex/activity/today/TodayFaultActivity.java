/*
 * Lists today's elevator faults for the user's company. doBusiness sets the day window and company
 * filter, TodayFaultPresenter loads pages through mMainService.todayFault, and convertItem renders
 * each TodayFaultEntity. Three private helpers turn codes into row text and color: faultDeal maps
 * the fault type to a label, faultTextColor maps the status number to a color resource, and
 * faultStatus takes the label from the last result entry.
 */
package com.belvovex.activity.today;

import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.TodayFaultEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.ListUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

import java.util.List;

public class TodayFaultActivity extends BaseListActivity<TodayFaultEntity,
        TodayFaultPresenter> implements TodayFaultView {

    @Override
    protected int setResTitle() {
        return R.string.today_fault;
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_today_fault;
    }

    @Override
    protected void setContentView() {
        ActivityBasicListBinding binding = ActivityBasicListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected TodayFaultPresenter initPresenter() {
        return new TodayFaultPresenter(this);
    }

    @Override
    protected void convertItem(BaseViewHolder helper, TodayFaultEntity item) {
        helper.setText(R.id.tv_elevator_num, String.format("电梯编号：%s", StringUtil.replaceEmpty(item.getNumber())));
        helper.setText(R.id.tv_maintain_unit, String.format("维保单位：%s", StringUtil.replaceEmpty(item.getCompanyName())));
        helper.setText(R.id.tv_fault_deal, String.format("故障情况：%s", faultDeal(item.getFaultType())));
        helper.setText(R.id.tv_fault_time, String.format("故障时间：%s", TimeUtil.getStrYMDHMS(item.getCreateTime())));
        // Color and text come from different fields: the color from the numeric faultStatus, the
        // text from the last entry of the result list.
        int faultStatus = item.getFaultStatus();
        helper.setTextColor(R.id.tv_fault_status, ContextCompat.getColor(this, faultTextColor(faultStatus)));
        helper.setText(R.id.tv_fault_status, faultStatus(item.getResult()));

    }

    /**
     * Returns the nodeType of the last entry, so a list of three entries is read at index 2. If
     * ListUtil.isEmpty reports the list as empty, or the last entry is null, the text is empty.
     */
    private String faultStatus(List<TodayFaultEntity.ResultEntity> result) {
        if (ListUtil.isEmpty(result)) return "";
        TodayFaultEntity.ResultEntity entity = result.get(result.size() - 1);
        if (null == entity) return "";
        return StringUtil.replaceEmpty(entity.getNodeType());
    }

    /**
     * Codes 0 to 5 map to fault labels (door open/close, opening outside the door zone, trapped
     * passengers, drive, safety circuit, system protection). Any other code gives an empty label.
     */
    private String faultDeal(int faultType) {
        switch (faultType) {
            case 0:
                return "开关门故障";
            case 1:
                return "非门区开门故障";
            case 2:
                return "困人故障";
            case 3:
                return "驱动故障";
            case 4:
                return "安全回路故障";
            case 5:
                return "系统保护故障";
        }
        return "";
    }

    /**
     * Statuses 0 to 4 each have their own color resource, and any other value falls back to
     * color_333333. The result is a resource id, which ContextCompat.getColor resolves in
     * convertItem.
     */
    private int faultTextColor(int faultStatus) {
        switch (faultStatus) {
            case 0:
                return R.color.color_FF9D64;
            case 1:
                return R.color.color_6BC867;
            case 2:
                return R.color.color_1058FD;
            case 3:
                return R.color.color_2B9CFF;
            case 4:
                return R.color.color_999999;
        }
        return R.color.color_333333;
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
        // The elevator number filter, keyed "number" on this screen, is sent empty before
        // super.doBusiness() runs.
        mPresenter.addParams("number", "");
        super.doBusiness();
    }

}
