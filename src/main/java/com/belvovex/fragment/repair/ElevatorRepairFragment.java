/*
 * Lists fault repair records filtered by a status read from the fragment arguments, while the base
 * list classes handle loading and the adapter. The status is added as a request parameter before
 * the base doBusiness runs. The same status is sent, together with the record id, when a row opens
 * its details screen. The clicked row and its position are stored so that a REFRESH_REPAIR event
 * can remove that row, but only in the REVIEW_UNCERTIFIDE list.
 */
package com.belvovex.fragment.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.activity.repair.RepairDetailsActivity;
import com.belvovex.base.BaseListFragment;
import com.belvovex.bean.ElevatorRepairEntity;
import com.belvovex.common.EventCode;
import com.belvovex.databinding.CurrencyListViewBinding;
import com.belvovex.util.ListUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

/**
 * 故障报修
 */

public class ElevatorRepairFragment extends BaseListFragment<ElevatorRepairEntity, ElevatorRepairPresenter>
        implements ElevatorRepairView {

    /**
     * A bundle is attached as arguments only when one is given; a null bundle leaves the fragment
     * with no arguments.
     */
    public static ElevatorRepairFragment newInstance(Bundle bundle) {
        ElevatorRepairFragment repairFragment = new ElevatorRepairFragment();
        if (bundle != null) {
            repairFragment.setArguments(bundle);
        }

        return repairFragment;
    }

    /**
     * Empty until getFragmentParams reads key_params_1; an empty status is still added as the
     * status parameter.
     */
    private String status = "";
    private ElevatorRepairEntity clickItem;
    /**
     * Set together with clickItem on each row click; -1 means no row has been clicked yet, and
     * then onMessage does nothing.
     */
    private int clickPosition = -1;

    @Override
    protected boolean useEvent() {
        return true;
    }

    @Override
    protected void doBusiness() {
        // Added before super.doBusiness, so any request that call starts already carries the
        // status.
        mPresenter.addParams("status", status);
        super.doBusiness();
    }

    @Override
    protected void getFragmentParams(Bundle bundle) {
        // A missing key gives an empty status.
        status = bundle.getString("key_params_1", "");
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        CurrencyListViewBinding binding = CurrencyListViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ElevatorRepairEntity item) {
        ElevatorRepairEntity.ElevatorBean elevator = item.getElevator();
        String sDate = item.getSDate();

        // 时间
        if (!"0".equals(sDate)) {
            // Any value other than "0", null included, is passed to the date formatter.
            helper.setText(R.id.tv_time, String.format("日期：%s", TimeUtil.getStrXGYMD(sDate)));
        } else {
            // A date of "0" shows no date, as on a new row.
            helper.setText(R.id.tv_time, "");
        }

        // Without elevator details, the elevator labels are cleared, as on a new row.
        if (elevator == null) {
            helper.setText(R.id.tv_elevator_num, "").setText(R.id.tv_customer, "").setText(R.id.tv_project, "");
            return;
        }
        // 电梯编号
        helper.setText(R.id.tv_elevator_num, String.format("电梯编号：%s", StringUtil.replaceEmpty(elevator.getNumber())));
        // 客户
        helper.setText(R.id.tv_customer, String.format("客户：%s", StringUtil.replaceEmpty(elevator.getCustomName())));

        // 项目
        helper.setText(R.id.tv_project, String.format("项目：%s",
                                                     StringUtil.replaceEmpty(elevator.getProjectName()) + " "
                                                     + StringUtil.replaceEmpty(elevator.getInnerCode())));
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_elevator_repair;
    }

    @Override
    public void onMessage(int what, Object msg) {
        // REFRESH_REPAIR removes a row only in the "REVIEW_UNCERTIFIDE" list; lists with other
        // statuses are left unchanged.
        if (EventCode.REFRESH_REPAIR == what) {
            if ("REVIEW_UNCERTIFIDE".equals(status)) {
                // 在待审核状态下去处理，其他状态不处理
                try {
                    // Guards against an event that arrives before any row has been clicked.
                    if (clickItem == null || clickPosition == -1) {
                        return;
                    }
                    // Removes the stored item object from the data, then animates the removal at
                    // the position saved on click.
                    mAdapter.getData().remove(clickItem);
                    mAdapter.notifyItemRemoved(clickPosition);
                    // When the last row is removed, the empty view is shown in place of the list.
                    if (ListUtil.isEmpty(mAdapter.getData())) {
                        showEmptyView();
                    }
                } catch (Throwable e) {
                    // Any failure during removal is logged and not rethrown.
                    Logger.e(e);
                }
            }
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Stored before navigating, so a later REFRESH_REPAIR can remove this row.
        clickItem = mAdapter.getItem(position);
        clickPosition = position;

        Bundle bundle = new Bundle();
        // The details screen gets the record id under key_params_1 and this list's status under
        // key_params_2.
        bundle.putString("key_params_1", clickItem.getId());
        bundle.putString("key_params_2", status);
        startActivityWithBundle(RepairDetailsActivity.class, bundle, false);
    }

    @Override
    protected ElevatorRepairPresenter initPresenter() {
        return new ElevatorRepairPresenter(this);
    }
}
