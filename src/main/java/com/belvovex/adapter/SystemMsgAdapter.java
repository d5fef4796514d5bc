/*
 * Fills each system message row with its title, body and receive time. The time is stored as text
 * holding a count of seconds. It is turned into milliseconds before TimeUtil formats it, and
 * anything that is not a number is shown exactly as stored.
 */
package com.belvovex.adapter;

import androidx.annotation.NonNull;

import com.belvovex.R;
import com.belvovex.bean.local.SystemMessageEntity;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;


/**
 * 系统消息列表的适配器（item_system_msg）：标题、内容、接收时间
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemMessageEntity, BaseViewHolder> {

    public SystemMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemMessageEntity item) {
        helper.setText(R.id.tv_msg_title, item.getTitle());
        helper.setText(R.id.tv_msg_content, item.getBody());
        helper.setText(R.id.tv_msg_time, getTime(item.getTime()));
    }

    /**
     * 接收时间保存的是10位（秒）时间戳，显示为 年-月-日 时:分:秒
     */
    private String getTime(String time) {
        // An empty or missing time leaves the time field blank instead of reaching the parser.
        if (StringUtil.isEmpty(time)) {
            return "";
        }
        try {
            // Seconds become milliseconds here: the text "1700000000" is parsed to 1700000000 and
            // multiplied to 1700000000000 ms. The 1000L keeps the multiplication in long
            // arithmetic.
            return TimeUtil.getLongYMDHMS(Long.parseLong(time) * 1000L);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as an already formatted time, is shown as it is
            // rather than failing the row.
            return time;
        }
    }
}
