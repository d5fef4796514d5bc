/*
 * Shows each project's name in a single-line row; the layout passed to the constructor must
 * contain android.R.id.text1.
 */
package com.belvovex.adapter;

import androidx.annotation.NonNull;

import com.belvovex.bean.ProjectListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 电梯录入时选择项目的列表适配器，行布局为 android.R.layout.simple_list_item_1，显示项目名称
 */
public class ElevatorProjectAdapter extends BaseQuickAdapter<ProjectListEntity, BaseViewHolder> {

    public ElevatorProjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProjectListEntity item) {
        helper.setText(android.R.id.text1, item.getProjectName());
    }
}
