package com.belvovex.dialog.listener;

import android.view.View;

import com.belvovex.dialog.TDialog;
import com.belvovex.dialog.base.BindViewHolder;

/**
 * Handles clicks on the views registered with addOnClickListener, and passes the dialog so the
 * handler can dismiss it.
 */
public interface OnViewClickListener {

    /**
     * 点击item的监听
     *
     * @param viewHolder 用于获取item的view
     * @param view       点击的view
     * @param tDialog    对话框
     */
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
