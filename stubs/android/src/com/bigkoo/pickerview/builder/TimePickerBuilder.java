// 替身：Android-PickerView 的 com.bigkoo.pickerview.builder.TimePickerBuilder（Android-PickerView 不在可用的仓库中）。
//
// 用 Android 自带的 DatePicker（滚轮样式）和 24 小时制 TimePicker 放在一个 AlertDialog 里：
// setType 的 {年,月,日,时,分,秒} 决定显示日期部分（年月日任一为 true）和时间部分（时分任一为 true），秒不提供、恒为 0；
// setRangDate 限定可选范围（超出范围的选择被收回到边界）；确定 → OnTimeSelectListener.onTimeSelect(时间, 内容视图)，取消 → 无回调。
// setCancelColor / setSubmitColor 接受颜色值，也接受颜色资源 id（应用传的是 R.color.*）。
// setContentTextSize、setGravity（原库里是滚轮文字的大小与对齐）在系统选择器上没有对应设置，接收但不生效。
package com.bigkoo.pickerview.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * Every entry starts true, so without setType this stub shows both date and time, while the
     * real builder defaults to year, month and day only.
     */
    private boolean[] type = {true, true, true, true, true, true};
    private String cancelText;
    private String submitText;
    private Integer cancelColor;
    private Integer submitColor;
    private Calendar startDate;
    private Calendar endDate;
    private String titleText;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSize) {
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        return this;
    }

    @SuppressWarnings("deprecation")
    public TimePickerView build() {
        Calendar initial = clamp(Calendar.getInstance());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 不带样式创建，两个选择器都是滚轮模式
        DatePicker datePicker = new DatePicker(context, null, 0, 0);
        datePicker.setCalendarViewShown(false);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = new TimePicker(context, null, 0, 0);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
        if (type[0] || type[1] || type[2]) {
            content.addView(datePicker);
        }
        if (type[3] || type[4]) {
            content.addView(timePicker);
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(content)
                .setNegativeButton(cancelText != null ? cancelText : context.getString(android.R.string.cancel), null)
                .setPositiveButton(submitText != null ? submitText : context.getString(android.R.string.ok), (d, which) -> {
                    Calendar selected = Calendar.getInstance();
                    selected.clear();
                    selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                    listener.onTimeSelect(clamp(selected).getTime(), content);
                })
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.setOnShowListener(d -> {
            if (cancelColor != null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resolveColor(cancelColor));
            }
            if (submitColor != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resolveColor(submitColor));
            }
        });
        return new TimePickerView(dialog);
    }

    /**
     * 收回到 setRangDate 的范围内
     */
    private Calendar clamp(Calendar calendar) {
        if (startDate != null && calendar.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (endDate != null && calendar.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return calendar;
    }

    /**
     * 颜色资源 id 解析成颜色，其余按颜色值使用
     */
    private int resolveColor(int color) {
        // An int whose top byte is 0x7f is looked up as an app color resource here, while the real
        // library passes the value to setTextColor unchanged and so never resolves a resource id.
        if ((color >>> 24) == 0x7f) {
            try {
                return ContextCompat.getColor(context, color);
            } catch (Resources.NotFoundException e) {
                return color;
            }
        }
        return color;
    }
}
