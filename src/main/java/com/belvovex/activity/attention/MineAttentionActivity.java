/*
 * Shows the "my attention" list screen. It inflates the shared basic list layout and binds each
 * MineAttentionEntity into an item_mine_attention row with its elevator number, project address
 * and maintenance company. Before the base list logic runs, it sets the presenter's page type and
 * an empty "number" parameter.
 */
package com.belvovex.activity.attention;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.MineAttentionEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.StringUtil;

/**
 * 我的关注界面
 */
public class MineAttentionActivity extends BaseListActivity<MineAttentionEntity, MineAttentionPresenter> implements MineAttentionView {
    @Override
    protected void setContentView() {
        ActivityBasicListBinding binding = ActivityBasicListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MineAttentionEntity item) {
        // Each field goes through StringUtil.replaceEmpty before it is shown, so the row is filled
        // the same way whether or not the entity holds a value.
        helper.setText(R.id.tv_elevator_num, StringUtil.replaceEmpty(item.getNumber()));
        helper.setText(R.id.tv_project_address, StringUtil.replaceEmpty(item.getProjectAddress()));
        helper.setText(R.id.tv_maintain_unit, StringUtil.replaceEmpty(item.getMaintainCompany()));
    }

    @Override
    protected void doBusiness() {
        // These values are set on the presenter before super.doBusiness(), so the base list logic
        // already has the page type and the empty "number" parameter when it starts. Setting them
        // after the super call would leave them out of that first pass.
        mPresenter.setPageType(1);
        mPresenter.addParams("number", "");
        super.doBusiness();
    }

    @Override
    protected MineAttentionPresenter initPresenter() {
        return new MineAttentionPresenter(this);
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_mine_attention;
    }


    @Override
    protected String setStringTitle() {
        return "我的关注";
    }
}
