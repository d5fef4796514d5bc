/*
 * Shows each locally saved maintenance entry as one list row. BaseQuickAdapter calls convert once
 * per visible row. The elevator number goes through a formatted string resource, and the stored
 * type code becomes a string resource id through getType. getType hands back only a resource id,
 * so the actual text lookup happens inside setText.
 */
package com.belvovex.adapter;

import androidx.annotation.NonNull;

import com.belvovex.R;
import com.belvovex.bean.local.MaintainLocalEntity;
import com.belvovex.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 维保暂存列表的适配器（item_maintain_local）：显示电梯编号和保养类型，tv_submit_maintain 为提交按钮（由界面注册点击）
 */
public class MaintainLocalAdapter extends BaseQuickAdapter<MaintainLocalEntity, BaseViewHolder> {

    public MaintainLocalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaintainLocalEntity item) {
        String elevatorNum = StringUtil.replaceEmpty(item.getElevatorNum());
        // The elevator number first goes through StringUtil.replaceEmpty and is then placed into
        // the elevator_number format string, using the row view's own context.
        helper.setText(R.id.tv_elevator_num, helper.itemView.getContext().getString(R.string.elevator_number, elevatorNum));
        // getType returns an int resource id, so this call uses the setText overload that resolves
        // the string itself, not one that prints the number.
        helper.setText(R.id.tv_maintain_type, getType(item.getMaintainType()));
    }

    /**
     * 保养类型转为文字，未知类型显示"无"
     */
    private int getType(String type) {
        // The guard is needed because switching on a null String throws NullPointerException; null
        // goes straight to the fallback instead.
        if (null != type) {
            switch (type) {
                case "HALF_MONTH":
                    return R.string.half_month_maintain;
                case "QUARTER":
                    return R.string.quarter_maintain;
                case "HALF_YEAR":
                    return R.string.half_year_maintain;
                case "ONE_YEAR":
                    return R.string.one_year_maintain;
            }
        }
        // Any code not matched above lands here, for example null, "MONTH" or the lowercase
        // "quarter", because the switch compares strings exactly.
        return R.string.none;
    }
}
