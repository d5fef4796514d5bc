/*
 * Shows a paged list of elevators for operation entry, one card each with project name,
 * maintenance unit, elevator number and grade. OperationSearchPresenter fetches the pages. Before
 * the base class starts, doBusiness sets an empty number filter and a page type of 1.
 */
package com.belvovex.activity.operation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.OperationSearchEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.StringUtil;

/**
 * Des：运维信息录入搜索
 */
public class OperationSearchActivity extends BaseListActivity<OperationSearchEntity, OperationSearchPresenter> implements OperationSearchView {

    @Override
    protected void setContentView() {
        setContentView(ActivityBasicListBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected int setResTitle() {
        return R.string.operation_search;
    }

    @Override
    protected OperationSearchPresenter initPresenter() {
        return new OperationSearchPresenter(this);
    }

    @Override
    protected void convertItem(BaseViewHolder helper, OperationSearchEntity item) {
        // The single-argument replaceEmpty is used for text fields, so each label always gets some
        // value even when a field is missing.
        helper.setText(R.id.tv_project_name, String.format("项目名称：%s", StringUtil.replaceEmpty(item.getProjectName())));
        helper.setText(R.id.tv_maintain_name, String.format("维保单位：%s", StringUtil.replaceEmpty(item.getMaintainName())));
        helper.setText(R.id.tv_elevator_num, String.format("电梯编号：%s", StringUtil.replaceEmpty(item.getNumber())));
        // The grade passes "1" as its fallback, so a missing grade renders as 等级：1级.
        helper.setText(R.id.tv_gradle, String.format("等级：%s级", StringUtil.replaceEmpty(item.getGrade(), "1")));
    }

    @Override
    protected void doBusiness() {
        // The filter key is set before super.doBusiness, so it is already among the parameters
        // when the base class runs; the empty value sends the filter with no content.
        mPresenter.addParams("number", "");
        mPresenter.setPageType(1);
        super.doBusiness();
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_operation_search;
    }
}
