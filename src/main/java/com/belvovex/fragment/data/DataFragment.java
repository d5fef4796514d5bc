/*
 * Shows elevator statistics: five summary counts and two twelve-column bar charts, one for faults
 * and one for trapped-people cases. initView fills each GridLayout with twelve inflated items
 * labelled 1 to 12, and doBusiness fires the three DataPresenter requests. Each chart callback
 * turns its entity into twelve integers in label order, and setData writes each number and scales
 * its bar height. The grids must be built before any chart response arrives, because setData reads
 * their children by index.
 */
package com.belvovex.fragment.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.belvovex.R;
import com.belvovex.activity.video.VideoMonitorActivity;
import com.belvovex.base.BaseFragment;
import com.belvovex.bean.DataStatisticsEntity;
import com.belvovex.bean.FaultStatisticsEntity;
import com.belvovex.bean.TrapPeopleStatisticsEntity;
import com.belvovex.databinding.FragmentDataBinding;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.UiUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseFragment<DataPresenter> implements DataView {

    /**
     * Valid between setContentView and onDestroy; the response callbacks dereference it without a
     * null check.
     */
    private FragmentDataBinding binding;

    public static DataFragment newInstance(Bundle bundle) {
        DataFragment fragment = new DataFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initView() {
        // Type 0 selects the fault item layout and gridFault, and setData uses the same 0/1
        // convention.
        initGrid(binding.gridFault, 0);

        initGrid(binding.gridTrap, 1);

        // 视频监控
        CommonUtil.setOnClickListener(v -> startActivity(VideoMonitorActivity.class,false),
                binding.llVideoNumber);
    }

    @Override
    protected DataPresenter initPresenter() {
        return new DataPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doBusiness() {
        // 数据统计
        mPresenter.dataStatistics();
        // 故障统计
        mPresenter.faultStatistics();
        // 困人统计
        mPresenter.trapStatistics();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDataBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * A null entity throws NullPointerException at the first getter.
     */
    @Override
    public void onDataResponse(DataStatisticsEntity entity) {

        // 故障数量
        binding.tvFaultNumber.setText(String.valueOf(entity.getFault()));
        // 正常电梯数量
        binding.tvNormalNumber.setText(String.valueOf(entity.getNormal()));
        // 物联网电梯数量
        binding.tvIotNumber.setText(String.valueOf(entity.getThings()));
        // 对讲电梯数量
        binding.tvVoiceNumber.setText(String.valueOf(entity.getLanguage()));
        // 视频电梯数量
        binding.tvVideoNumber.setText(String.valueOf(entity.getVideo()));
    }

    @Override
    public void onFaultResponse(FaultStatisticsEntity entity) {
        // 故障数据
        List<Integer> faultList = new ArrayList<>();
        // Position i holds get_$(i+1), so each value appears under the item labelled i+1.
        faultList.add(entity.get_$1());
        faultList.add(entity.get_$2());
        faultList.add(entity.get_$3());
        faultList.add(entity.get_$4());
        faultList.add(entity.get_$5());
        faultList.add(entity.get_$6());
        faultList.add(entity.get_$7());
        faultList.add(entity.get_$8());
        faultList.add(entity.get_$9());
        faultList.add(entity.get_$10());
        faultList.add(entity.get_$11());
        faultList.add(entity.get_$12());

        setData(faultList, 0);
    }

    @Override
    public void onTrapResponse(TrapPeopleStatisticsEntity entity) {
        // 困人数据
        List<Integer> trapList = new ArrayList<>();
        // Each entry adds the completed and not-completed bill sizes for that position; a null
        // get_$N result throws NullPointerException.
        trapList.add(entity.get_$1().getBillCompleteSize() + entity.get_$1().getBillNoCompleteSize());
        trapList.add(entity.get_$2().getBillCompleteSize() + entity.get_$2().getBillNoCompleteSize());
        trapList.add(entity.get_$3().getBillCompleteSize() + entity.get_$3().getBillNoCompleteSize());
        trapList.add(entity.get_$4().getBillCompleteSize() + entity.get_$4().getBillNoCompleteSize());
        trapList.add(entity.get_$5().getBillCompleteSize() + entity.get_$5().getBillNoCompleteSize());
        trapList.add(entity.get_$6().getBillCompleteSize() + entity.get_$6().getBillNoCompleteSize());
        trapList.add(entity.get_$7().getBillCompleteSize() + entity.get_$7().getBillNoCompleteSize());
        trapList.add(entity.get_$8().getBillCompleteSize() + entity.get_$8().getBillNoCompleteSize());
        trapList.add(entity.get_$9().getBillCompleteSize() + entity.get_$9().getBillNoCompleteSize());
        trapList.add(entity.get_$10().getBillCompleteSize() + entity.get_$10().getBillNoCompleteSize());
        trapList.add(entity.get_$11().getBillCompleteSize() + entity.get_$11().getBillNoCompleteSize());
        trapList.add(entity.get_$12().getBillCompleteSize() + entity.get_$12().getBillNoCompleteSize());
        setData(trapList, 1);
    }

    private void setData(List<Integer> dataList, int type) {
        // Expects dataList to hold at least twelve values and the grid twelve children; getChildAt
        // returns null past the last child, so findViewById would then throw.
        for (int i = 0; i < 12; i++) {
            int data = dataList.get(i);
            View view;
            // Any type other than 0 uses gridTrap.
            if (type == 0) {
                view = binding.gridFault.getChildAt(i);
            } else {
                view = binding.gridTrap.getChildAt(i);
            }

            TextView number = view.findViewById(R.id.tv_number);
            number.setText(String.valueOf(data));

            ImageView img = view.findViewById(R.id.img_bg);
            // The cast holds only if img_bg sits directly inside a LinearLayout in both item
            // layouts.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
            int max = 180;
            // 根据比例计算出高度
            BigDecimal result = new BigDecimal(data * max / 100);
            result = result.setScale(0, RoundingMode.HALF_UP);
            params.height = UiUtil.dp2px(result.intValue());
            img.setLayoutParams(params);
        }
    }

    private void initGrid(GridLayout grid, int type) {
        for (int i = 0; i < 12; i++) {
            View view;
            if (type == 0) {
                view = getLayoutInflater().inflate(R.layout.item_fault_statistics, grid, false);
            } else {
                view = getLayoutInflater().inflate(R.layout.item_trap_statistics, grid, false);
            }
            // The row index i / 12 is 0 for all twelve items, so they form one row. Column i % 12
            // equals i, and weight 1 with zero width lets the columns share the grid width
            // equally.
            GridLayout.Spec rowSpec = GridLayout.spec(i / 12, 1f);
            GridLayout.Spec colSpec = GridLayout.spec(i % 12, 1f);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, colSpec);
            params.width = 0;
            params.height = 0;

            // The outer items use dp_20 on their outer edge and dp_5 inside, and the inner items
            // use dp_5 on both sides, so the gaps between neighbours are equal.
            if (i == 0) {
                // 第一条数据，left 20dp
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_5);
            } else if (i == 11) {
                // 最后一条数据，right 20dp
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_5);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
            } else {
                // 其余数据
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_5);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_5);
            }

            TextView month = view.findViewById(R.id.tv_month);
            // Labels run from 1 to 12, matching the order in which the response callbacks fill
            // their lists.
            month.setText(String.valueOf((i + 1)));
            // 添加item
            grid.addView(view, params);
        }
    }
}
