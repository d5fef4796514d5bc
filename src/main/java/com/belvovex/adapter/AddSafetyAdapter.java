/*
 * Binds each safety officer's real name and mobile number into the two text views of the row
 * layout given to the constructor.
 */
package com.belvovex.adapter;

import androidx.annotation.NonNull;

import com.belvovex.R;
import com.belvovex.bean.SafetyOfficerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 安全管理员列表的适配器（item_add_safety）：显示姓名和手机号
 */
public class AddSafetyAdapter extends BaseQuickAdapter<SafetyOfficerEntity, BaseViewHolder> {

    public AddSafetyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SafetyOfficerEntity item) {
        // Values are set as they come, with no placeholder substituted for missing ones.
        helper.setText(R.id.tv_name, item.getRealName());
        helper.setText(R.id.tv_mobile, item.getMobile());
    }
}
