// 替身：Android-PickerView 的 com.bigkoo.pickerview.listener.OnTimeSelectListener（Android-PickerView 不在可用的仓库中）。
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 确定选择时间时回调（主线程）
 */
public interface OnTimeSelectListener {

    /**
     * @param date 选中的时间（秒为 0）
     * @param v    选择器的内容视图
     */
    void onTimeSelect(Date date, View v);
}
