/*
 * Assigns one listener to several views at once, so a single handler can tell clicks apart by the
 * clicked view.
 */
package com.belvovex.util;

import android.view.View;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 给多个控件设置同一个点击监听，为 null 的控件跳过
     */
    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                // A null listener clears any listener the view already had.
                view.setOnClickListener(listener);
            }
        }
    }
}
