/*
 * Lists the user's elevators page by page, placing each entity's number, project, customer and
 * last half-month maintenance time into localized format strings. The presenter fetches the pages
 * through its details request. Item taps get an empty handler, so tapping a row does nothing here.
 */
package com.belvovex.activity.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.MineElevatorEntity;
import com.belvovex.databinding.ActivityMineElevatorBinding;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

public class MineElevatorActivity extends BaseListActivity<MineElevatorEntity, MineElevatorPresenter>
        implements MineElevatorView {

    @Override
    protected int setResTitle() {
        return R.string.mine_elevator;
    }

    @Override
    protected MineElevatorPresenter initPresenter() {
        return new MineElevatorPresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(ActivityMineElevatorBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MineElevatorEntity item) {
        // Each text field passes through replaceEmpty before it fills the placeholder in the
        // resource format string.
        String num = StringUtil.replaceEmpty(item.getNumber());
        holder.setText(R.id.tv_elevator_num, String.format(getString(R.string.elevator_number), num));

        String projectName = StringUtil.replaceEmpty(item.getProjectName());
        holder.setText(R.id.tv_project_name, String.format(getString(R.string.project_name), projectName));

        String customerName = StringUtil.replaceEmpty(item.getCustomName());
        holder.setText(R.id.tv_customer_name, String.format(getString(R.string.customer_name), customerName));

        // The half-month maintenance time is shown with date and time of day, whereas the
        // completed-jobs screen shows dates only.
        String lastTime = TimeUtil.getStrYMDHMS(item.getHalfMonthTime());

        holder.setText(R.id.tv_last_time, String.format(getString(R.string.last_maintain_time), lastTime));
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_mine_elevator;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
