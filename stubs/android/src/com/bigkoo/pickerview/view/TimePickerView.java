// 替身：Android-PickerView 的 com.bigkoo.pickerview.view.TimePickerView（Android-PickerView 不在可用的仓库中）。
// 包着 TimePickerBuilder.build() 做好的对话框。
package com.bigkoo.pickerview.view;

import android.app.Dialog;

public class TimePickerView {

    private final Dialog dialog;

    public TimePickerView(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only show exists here, while the real view also offers dismiss and setDate.
     */
    public void show() {
        dialog.show();
    }
}
