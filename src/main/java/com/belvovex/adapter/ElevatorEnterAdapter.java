/*
 * Builds each form row from an ElevatorEnter. convert assembles the label span, the displayed
 * value and a hint derived from the dialog type and unit, and the payload overload sends partial
 * refreshes back to the same full bind.
 */
package com.belvovex.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvovex.R;
import com.belvovex.bean.ElevatorEnter;
import com.belvovex.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 电梯录入表单的适配器（item_elevator_enter）：tv_tag 为字段名（必填项前加红色*），tv_content 为填写的值。
 * 界面用 notifyItemChanged(position, 0) 刷新单行，这里带 payload 时也整行重新绑定。
 */
public class ElevatorEnterAdapter extends BaseQuickAdapter<ElevatorEnter, BaseViewHolder> {

    /** 日期选择（dialogType 5）的值是毫秒时间戳，显示为年月日 */
    private static final int DIALOG_TYPE_DATE = 5;

    public ElevatorEnterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ElevatorEnter item) {
        /*字段名，必填项前加红色的星号*/
        SpannableStringBuilder tag = new SpannableStringBuilder();
        // The red span covers only index 0 to 1, the asterisk, because the key is appended after
        // the span is set.
        if (item.isMustInput()) {
            tag.append("*");
            tag.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String key = StringUtil.replaceEmpty(item.getKey());
        tag.append(key);
        helper.setText(R.id.tv_tag, tag);

        /*填写的值，为空时显示提示语*/
        TextView content = helper.getView(R.id.tv_content);
        content.setText(getShowValue(item));
        // Dialog types 0 and 6 get 请输入 and every other type gets 请选择.
        String action = item.getDialogType() == 0 || item.getDialogType() == 6 ? "请输入" : "请选择";
        String unit = StringUtil.isEmpty(item.getUnit()) ? "" : " " + item.getUnit();
        // For example, a key X with unit kg and dialog type 0 gives the hint 请输入X kg; without a
        // unit, no trailing space is added.
        content.setHint(action + key + unit);
        /*不可编辑的行置灰*/
        content.setEnabled(item.isEnable());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ElevatorEnter item, @NonNull List<?> payloads) {
        // Payloads are ignored, so notifyItemChanged with a payload still rebinds the whole row.
        convert(helper, item);
    }

    private String getShowValue(ElevatorEnter item) {
        String value = item.getValue();
        if (StringUtil.isEmpty(value)) {
            // An empty value yields empty text, so the hint is shown.
            return "";
        }
        if (item.getDialogType() == DIALOG_TYPE_DATE) {
            try {
                // The millisecond timestamp is formatted in the default time zone; for example,
                // 86400000 shows as 1970-01-02 under UTC.
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(value)));
            } catch (NumberFormatException e) {
                // A value that does not parse as a number is shown unchanged.
                return value;
            }
        }
        return value;
    }
}
