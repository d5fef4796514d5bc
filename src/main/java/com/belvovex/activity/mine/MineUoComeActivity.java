/*
 * Shows a paged list of elevators awaiting maintenance and starts maintenance for one of them. The
 * base list activity loads pages through MineUoComePresenter and calls convertItem to fill each
 * row of the getItemRes layout. Tapping a row's start button stamps a completion time into the
 * shared ConditionsParams. It then stores the row's number and maintenance type in fields and
 * opens MaintainListActivity with the elevator's extras. onLocalResponse opens the same screen
 * from a local record and reuses the number and type stored by the last button tap.
 */
package com.belvovex.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.activity.maintain.MaintainListActivity;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.ConditionsParams;
import com.belvovex.bean.MineUoComeEntity;
import com.belvovex.bean.local.MaintainInfoLocalEntity;
import com.belvovex.databinding.ActivityMineUocomeBinding;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

public class MineUoComeActivity extends BaseListActivity<MineUoComeEntity, MineUoComePresenter> implements MineUoComeView {

    /**
     * 电梯编号
     */
    private String elevatorNum;
    /**
     * 保养类型(半月保 半年保 年保 季保)
     */
    private String maintainType;

    @Override
    protected void setContentView() {
        setContentView(ActivityMineUocomeBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void initData() {
        super.initData();
        // Stamps the current time into the first shared filter entry when the screen starts; the
        // check only covers the case where that entry is null.
        ConditionsParams.ParamsList paramsList = ConditionsParams.getInstance().getList().get(0);
        if (null != paramsList) {
            paramsList.setCompleteTime(TimeUtil.getTimeStampThirteenString());
        }
    }

    @Override
    protected MineUoComePresenter initPresenter() {
        return new MineUoComePresenter(this);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tv_start_maintain) {
            MineUoComeEntity entity = (MineUoComeEntity) adapter.getItem(position);
            if (null == entity) {
                return;
            }
            // The second shared filter entry is stamped here, apart from the first one stamped in
            // initData.
            ConditionsParams.ParamsList paramsList = ConditionsParams.getInstance().getList().get(1);
            if (null != paramsList) {
                paramsList.setCompleteTime(TimeUtil.getTimeStampThirteenString());
            }
            String elevatorId = entity.getId();
            // Stored in fields because onLocalResponse reads them later to build its own extras.
            maintainType = entity.getMaintainType();
            elevatorNum = entity.getNum();
            Bundle bundle = new Bundle();
            // 电梯id
            bundle.putString("key_params_1", elevatorId);
            // 电梯编号
            bundle.putString("key_params_2", elevatorNum);
            // 保养类型
            bundle.putString("kay_params_3", maintainType);
            startActivityWithBundle(MaintainListActivity.class, bundle, false);
        }
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_mine_uocome;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MineUoComeEntity item) {
        // Each text field goes through StringUtil.replaceEmpty before being formatted into its
        // label resource.
        String elevatorIdStr = StringUtil.replaceEmpty(item.getNum());
        helper.setText(R.id.tv_elevator_id, String.format(getString(R.string.elevator_id), elevatorIdStr));
        String projectNameStr = StringUtil.replaceEmpty(item.getProjectName());
        helper.setText(R.id.tv_project_name, String.format(getString(R.string.project_name), projectNameStr));
        String projectAddress = StringUtil.replaceEmpty(item.getProjectAddress());
        helper.setText(R.id.tv_address, String.format(getString(R.string.check_in_address), projectAddress));
        // Both ends of the window are formatted by TimeUtil.getStrXGYMD and joined by a long dash,
        // giving one "start——end" range.
        String nextMaintainTimeStr = TimeUtil.getStrXGYMD(item.getStartTime())
                + "——"
                + TimeUtil.getStrXGYMD(item.getEndTime());
        helper.setText(R.id.tv_next_time, String.format(getString(R.string.next_maintain_time), nextMaintainTimeStr));
        helper.setText(R.id.tv_maintain_type, getType(item.getMaintainType()));
    }

    /**
     * Maps the row's maintenance type code to a label resource. For example, "QUARTER" gives
     * R.string.quarter_maintain, while null or any unlisted code falls back to R.string.none.
     */
    private int getType(String type) {
        if (null != type) {
            switch (type) {
                case "HALF_MONTH":
                    return R.string.half_month_maintain;
                case "HALF_YEAR":
                    return R.string.half_year_maintain;
                case "ONE_YEAR":
                    return R.string.one_year_maintain;
                case "QUARTER":
                    return R.string.quarter_maintain;
            }
        }
        return R.string.none;
    }

    @Override
    public void onLocalResponse(MaintainInfoLocalEntity entity) {
        Bundle bundle = new Bundle();
        // 电梯id
        bundle.putString("key_params_1", entity.getElevatorId());
        // 电梯编号
        bundle.putString("key_params_2", elevatorNum);
        // 保养类型
        bundle.putString("kay_params_3", maintainType);
        // 电梯类型
        bundle.putInt("kay_params_4", entity.getDriveMode());
        // Both ints come from the local record and are extras the button path does not send.
        bundle.putInt("kay_params_5", entity.getGradeApplyType());
        startActivityWithBundle(MaintainListActivity.class, bundle, false);
    }

    @Override
    protected int[] addItemChildIds() {
        // Registers the start button as a child view so its taps reach onItemChildClick; tapping
        // the row itself does nothing.
        return new int[]{
                R.id.tv_start_maintain
        };
    }

    @Override
    protected int setResTitle() {
        return R.string.mine_uo_come;
    }
}
