/*
 * Looks up views inside one inflated dialog layout by id and caches them in a SparseArray, so
 * repeated lookups skip findViewById.
 */
package com.belvovex.dialog.base;

import android.util.SparseArray;
import android.view.View;

/**
 * TDialog 的控件持有者：按 id 查找并缓存对话框布局里的控件
 */
public class BindViewHolder {

    private final View bindView;
    private final SparseArray<View> views = new SparseArray<>();

    public BindViewHolder(View bindView) {
        this.bindView = bindView;
    }

    /**
     * 按 id 获取控件，不存在时为 null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // SparseArray.get returns null both for an absent key and for a stored null, so a missing
        // view is searched for again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result, not here.
        return (T) view;
    }
}
