/*
 * Lists the user's completed maintenance jobs page by page, binding each entity into labelled text
 * lines. The project line joins name, number and inner code with hyphens, dates are shown as
 * year-month-day, and getType maps the maintenance type code to a string resource. Item taps have
 * an empty handler, so they do nothing on this screen.
 */
package com.belvovex.activity.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.MineHasDoneEntity;
import com.belvovex.databinding.ActivityMineHasDoneBinding;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

public class MineHasDoneActivity extends BaseListActivity<MineHasDoneEntity, MineHasDonePresenter>
        implements MineHasDoneView {

    @Override
    protected void setContentView() {
        setContentView(ActivityMineHasDoneBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected int setResTitle() {
        return R.string.mine_has_done;
    }

    @Override
    protected MineHasDonePresenter initPresenter() {
        return new MineHasDonePresenter(this);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MineHasDoneEntity item) {
        // The three parts are joined directly, without replaceEmpty, so "P", 3 and "A1" produce
        // "P-3-A1".
        String project = item.getProjectName() + "-" + item.getNum() + "-" + item.getInnerCode();

        holder.setText(R.id.tv_project_name, project);

        String customerName = StringUtil.replaceEmpty(item.getCustomName());

        holder.setText(R.id.tv_customer_name, String.format(getString(R.string.customer_name), customerName));

        // The row labelled as completion time takes userDate, while the maintain_time format below
        // takes endTime.
        String maintainTime = TimeUtil.getStrYMD(item.getUserDate());

        holder.setText(R.id.tv_maintain_time, String.format("完成时间：%s", maintainTime));

        String endTime = TimeUtil.getStrYMD(item.getEndTime());

        holder.setText(R.id.tv_end_time, String.format(getString(R.string.maintain_time), endTime));

        // A switch on a null String throws NullPointerException, so the type goes through
        // replaceEmpty first. The int returned is a string resource id, which setText resolves to
        // text.
        holder.setText(R.id.tv_maintain_type, getType(StringUtil.replaceEmpty(item.getMaintainType())));

        holder.setText(R.id.tv_examine, StringUtil.replaceEmpty(item.getMStatus()));
    }

    /**
     * Each known code maps to its own string; for example, "QUARTER" gives quarter_maintain. Any
     * unknown code falls to R.string.none.
     */
    private int getType(String type) {
        switch (type) {
            case "HALF_MONTH":
                return R.string.half_month_maintain;
            case "HALF_YEAR":
                return R.string.half_year_maintain;
            case "ONE_YEAR":
                return R.string.one_year_maintain;
            case "QUARTER":
                return R.string.quarter_maintain;
            default:
                return R.string.none;
        }
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_mine_has_done;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
