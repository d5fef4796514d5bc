/*
 * Lists the elevator project categories with a count for each, built on the shared list screen
 * base. The presenter fetches one count summary and delivers it to onCountResponse. That method
 * expands the summary into eight fixed rows, each with an icon, a label, a count, a color and a
 * type key. Tapping a row opens the details screen and passes that row's type key under
 * key_params_1, so the details screen knows which category to show.
 */
package com.belvovex.activity.project;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.activity.details.ElevatorProjectDetailsActivity;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.ElevatorCountEntity;
import com.belvovex.bean.ElevatorProjectEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ElevatorProjectActivity extends BaseListActivity<ElevatorProjectEntity, ElevatorProjectPresenter> implements ElevatorProjectView {
    @Override
    protected void setContentView() {
        // The binding is not kept in a field; this screen only needs the inflated root, and the
        // list views are handled by the base class.
        setContentView(ActivityBasicListBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected int setResTitle() {
        return R.string.elevator_project;
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_elevator_project;
    }

    @Override
    protected ElevatorProjectPresenter initPresenter() {
        return new ElevatorProjectPresenter(this);
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ElevatorProjectEntity item) {
        // getIcon and getColor hold resource ids, not bitmaps or ARGB values; they are set per row
        // in onCountResponse.
        helper.setImageResource(R.id.img_tag, item.getIcon());
        helper.setText(R.id.tv_title, item.getTitle());
        // The count gets the "个" unit suffix, so a count of 12 shows as "12个".
        helper.setText(R.id.tv_value, item.getCount() + "个");
        // The color id is resolved through ContextCompat into an actual color before it is applied
        // to the text.
        helper.setTextColor(R.id.tv_value, ContextCompat.getColor(this, item.getColor()));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The type is one of the fixed keys assigned in onCountResponse, such as "ONEPROJECT", and
        // it becomes the details screen's filter.
        String type = StringUtil.replaceEmpty(mAdapter.getItem(position).getType());
        Bundle bundle = new Bundle();
        bundle.putString("key_params_1", type);
        startActivityWithBundle(ElevatorProjectDetailsActivity.class,bundle,false);
    }

    @Override
    public void onCountResponse(ElevatorCountEntity entity) {
        List<ElevatorProjectEntity> list = new ArrayList<>();
        // The order of these adds sets the display order. The last argument is the key sent on
        // click, and the label is only display text.
        list.add(new ElevatorProjectEntity(R.drawable.jurisdiction_project, "辖区电梯项目总数", entity.getCount(), R.color.color_2B9CFF, "COUNT"));
        list.add(new ElevatorProjectEntity(R.drawable.level_one_project, "一级维保项目", entity.getOneProject(), R.color.color_61D1F3, "ONEPROJECT"));
        list.add(new ElevatorProjectEntity(R.drawable.level_two_project, "二级维保项目", entity.getTwoProject(), R.color.color_0295E2, "TWOPROJECT"));
        list.add(new ElevatorProjectEntity(R.drawable.level_three_project, "三级维保项目", entity.getThreeProject(), R.color.color_005BBF, "THREEPROJECT"));
        list.add(new ElevatorProjectEntity(R.drawable.level_four_project, "四级维保项目", entity.getFourProject(), R.color.color_002497, "FOURPROJECT"));
        list.add(new ElevatorProjectEntity(R.drawable.nb_iot, "电梯物联网", entity.getNetworking(), R.color.color_2EB872, "NETWORKING"));
        list.add(new ElevatorProjectEntity(R.drawable.all_risk, "电梯综合险", entity.getComplex(), R.color.color_A3DE83, "COMPLEX"));
        list.add(new ElevatorProjectEntity(R.drawable.liability, "电梯责任险", entity.getDuty(), R.color.color_F76262, "DUTY"));
        // setList replaces the adapter's whole content, so a repeated response redraws the eight
        // rows instead of adding to them.
        mAdapter.setList(list);
    }
}
