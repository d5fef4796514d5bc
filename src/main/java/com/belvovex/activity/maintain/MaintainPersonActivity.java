/*
 * Shows a fixed list of five certified maintenance-staff categories, each with an icon, title,
 * count and accent colour, on the shared list screen base class. doBusiness builds the entries in
 * memory and hands them to the adapter, and convertItem binds each entry to the row layout that
 * getItemRes names.
 */
package com.belvovex.activity.maintain;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.MaintainPersonEntity;
import com.belvovex.databinding.ActivityBasicListBinding;

import java.util.ArrayList;
import java.util.List;

public class MaintainPersonActivity extends BaseListActivity<MaintainPersonEntity, MaintainPersonPresenter>
        implements MaintainPersonView {

    @Override
    protected MaintainPersonPresenter initPresenter() {
        return new MaintainPersonPresenter(this);
    }

    @Override
    protected void doBusiness() {
        // The list is built here rather than through super.doBusiness(), so the counts shown are
        // these literal strings, not fetched values.
        List<MaintainPersonEntity> list = new ArrayList<>();
        list.add(new MaintainPersonEntity(R.drawable.city_holder, "全市持证维保人员", "3792", R.color.color_2B9CFF));
        list.add(new MaintainPersonEntity(R.drawable.jurisdiction_holder, "辖区注册持证维保人员", "3792", R.color.color_37CF68));
        list.add(new MaintainPersonEntity(R.drawable.primary_holder, "初级职业资格证书维保人员", "3792", R.color.color_EFC945));
        list.add(new MaintainPersonEntity(R.drawable.intermediate_holder, "中级职业资格证书维保人员", "0", R.color.color_F47743));
        list.add(new MaintainPersonEntity(R.drawable.senior_holder, "高级职业资格证书维保人员", "0", R.color.color_F44B43));
        mAdapter.setList(list);
    }

    @Override
    protected int setResTitle() {
        return R.string.maintain_person;
    }

    @Override
    protected void setContentView() {
        setContentView(ActivityBasicListBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MaintainPersonEntity item) {
        holder.setImageResource(R.id.img_tag, item.getIcon());
        holder.setText(R.id.tv_title, item.getTitle());
        // The count gets the people-counting suffix 名, so "3792" shows as 3792名. The colour field
        // holds a resource id, which ContextCompat resolves to an actual colour value.
        holder.setText(R.id.tv_value, item.getValue() + "名");
        holder.setTextColor(R.id.tv_value, ContextCompat.getColor(this, item.getColor()));
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_maintain_person;
    }
}
