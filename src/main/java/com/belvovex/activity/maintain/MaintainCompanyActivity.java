/*
 * Shows a ranked, paged list of companies with their elevator maintenance counts.
 * MaintainCompanyPresenter supplies each page, and convertItem binds every MaintainCompanyEntity
 * into an item_maintain_company row. The row's position sets both its displayed rank and its
 * color, and the first three ranks get their own colors.
 */
package com.belvovex.activity.maintain;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.MaintainCompanyEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.StringUtil;

/**
 * 单位维保台数
 */
public class MaintainCompanyActivity extends BaseListActivity<MaintainCompanyEntity, MaintainCompanyPresenter> implements MaintainCompanyView {

    @Override
    protected MaintainCompanyPresenter initPresenter() {
        return new MaintainCompanyPresenter(this);
    }

    @Override
    protected void setContentView() {
        ActivityBasicListBinding binding = ActivityBasicListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void doBusiness() {
        // Page type, an empty name filter and a page size of 20 are set on the presenter before
        // super.doBusiness() runs, so base-class work started there sees these values.
        mPresenter.setPageType(1);
        mPresenter.addParams("name", "");
        mPresenter.setRows(20);
        super.doBusiness();
    }

    @Override
    protected int setResTitle() {
        return R.string.maintain_enter;
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_maintain_company;

    }

    @Override
    protected void convertItem(BaseViewHolder helper, MaintainCompanyEntity item) {
        // Rank comes from the item's adapter position, so position 0 shows "1" and position 4
        // shows "5". The same position picks the color of both the index and the count.
        int position = mAdapter.getItemPosition(item);
        helper.setTextColor(R.id.tv_index, getTxtColor(position));
        helper.setText(R.id.tv_index, String.valueOf(position + 1));
        helper.setText(R.id.tv_company_name, StringUtil.replaceEmpty(item.getCompanyName()));
        helper.setTextColor(R.id.tv_value, getTxtColor(position));
        helper.setText(R.id.tv_value, StringUtil.replaceEmpty(item.getElevatorNum()) + "台");
    }

    /**
     * Positions 0, 1 and 2 each map to a distinct color resource; every other position falls to
     * the default.
     */
    private int getTxtColor(int position) {
        switch (position) {
            case 0:
                return ContextCompat.getColor(this, R.color.color_F27370);
            case 1:
                return ContextCompat.getColor(this, R.color.color_FA9856);
            case 2:
                return ContextCompat.getColor(this, R.color.color_EDE862);
            default:
                return ContextCompat.getColor(this, R.color.color_2B9CFF);
        }
    }

}
