/*
 * Shows a paged list of elevator projects for one type taken from the launch bundle, each row with
 * its rank, project name and elevator count. The type, the paging settings and an empty project
 * name filter are handed to the presenter in doBusiness before super.doBusiness() runs, so they
 * are already in place for whatever the base list logic does next. Rank text and colour both come
 * from the row's adapter position.
 */
package com.belvovex.activity.details;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.ElevatorProjectDetailsEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.StringUtil;

public class ElevatorProjectDetailsActivity extends BaseListActivity<ElevatorProjectDetailsEntity, ElevatorProjectDetailsPresenter> implements ElevatorProjectDetailsView {

    private String type;

    @Override
    protected void setContentView() {
        setContentView(ActivityBasicListBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void getParams(Bundle bundle) {
        // Falls back to an empty string when the key is absent, so addParams below never receives
        // null from a missing key.
        type = bundle.getString("key_params_1", "");
    }

    @Override
    protected ElevatorProjectDetailsPresenter initPresenter() {
        return new ElevatorProjectDetailsPresenter(this);
    }

    @Override
    protected void doBusiness() {
        // These settings and filters must be set before super.doBusiness() is called.
        mPresenter.setPageType(1);
        mPresenter.setRows(20);
        mPresenter.addParams("type",type);
        // The project name filter is always sent, with an empty value.
        mPresenter.addParams("projectName","");
        super.doBusiness();
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ElevatorProjectDetailsEntity item) {
        // convertItem gets only the item, so its 0-based position is looked up from the adapter;
        // the shown rank is position + 1, so the first row reads "1".
        int position = mAdapter.getItemPosition(item);
        helper.setTextColor(R.id.tv_index, getTextColor(position));
        helper.setTextColor(R.id.tv_value, getTextColor(position));
        helper.setText(R.id.tv_index,String.valueOf(position + 1));
        helper.setText(R.id.tv_project_name, StringUtil.replaceEmpty(item.getProjectName()));
        // The count is passed to replaceEmpty with "0" as its second argument and is then shown
        // with the 台 unit.
        helper.setText(R.id.tv_value, String.format("%s台", StringUtil.replaceEmpty(item.getNum(), "0")));
    }

    /**
     * Positions 0, 1 and 2 each get their own colour; every later position shares one default
     * colour, so position 5 gets color_2B9CFF.
     */
    private int getTextColor(int position) {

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

    @Override
    protected int getItemRes() {
        return R.layout.item_elevator_project_details;
    }

    @Override
    protected String setStringTitle() {
        return "项目详情";
    }
}
