/*
 * Lists today's trapped-passenger incidents for the user's company, showing when each person was
 * trapped, when the rescue ended and whether it took too long. doBusiness sets the day window and
 * filters, TodayTripPresenter fetches pages through mMainService.todayTrip, and convertItem
 * renders each TodayTripEntity. Only the last entry of a row's result list is used: getHelpTime
 * formats its stamp, and getTimeOut compares that stamp with the trap time to pick the timeout
 * label and colors.
 */
package com.belvovex.activity.today;

import android.view.LayoutInflater;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.TodayTripEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

import java.util.List;

public class TodayTripActivity extends BaseListActivity<TodayTripEntity, TodayTripPresenter> implements TodayTripView {

    @Override
    protected void doBusiness() {
        mPresenter.setPageType(1);
        long startTime = TimeUtil.getDayStart();
        long endTime = TimeUtil.getDayEnd();
        mPresenter.addParams("startTime", startTime);
        mPresenter.addParams("endTime", endTime);
        String companyId = UserInfoEntity.getUserInfo("companyId", "");
        mPresenter.addParams("companyId", companyId);
        mPresenter.addParams("number", "");
        super.doBusiness();
    }

    @Override
    protected void setContentView() {
        ActivityBasicListBinding binding = ActivityBasicListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected TodayTripPresenter initPresenter() {
        return new TodayTripPresenter(this);
    }

    @Override
    protected void convertItem(BaseViewHolder helper, TodayTripEntity item) {
        helper.setText(R.id.tv_elevator_num, String.format("电梯编号：%s", StringUtil.replaceEmpty(item.getENum())));
        helper.setText(R.id.tv_maintain_unit, String.format("维保单位：%s", StringUtil.replaceEmpty(item.getCompanyName())));
        // The trap time string is kept as stamp because it is both formatted here and parsed as
        // milliseconds in getTimeOut.
        String stamp = StringUtil.replaceEmpty(item.getCreateTime());
        helper.setText(R.id.tv_trip_time, String.format("困人时间：%s", TimeUtil.getStrYMDHMS(stamp)));

        List<TodayTripEntity.ResultEntity> result = item.getResult();
        // Stays null for a null or empty result list, and both helpers treat null as having no
        // rescue data.
        TodayTripEntity.ResultEntity resultEntity = null;
        if (result != null && !result.isEmpty()) {
            resultEntity = result.get(result.size() - 1);
        }

        helper.setText(R.id.tv_help_time, String.format("救援时间：%s", getHelpTime(resultEntity)));
        boolean timeOut = getTimeOut(resultEntity, stamp);

        // Both branches set the text and both colors, so a reused row view never keeps the
        // previous item's timeout state. "超时" means timed out and "否" means no.
        if (timeOut) {
            helper.setText(R.id.tv_time_out, "超时");
            helper.setTextColor(R.id.tv_time_out, getResources().getColor(R.color.color_F54B43));
            helper.setTextColor(R.id.tv_help_time, getResources().getColor(R.color.color_F54B43));
        } else {
            helper.setText(R.id.tv_time_out, "否");
            helper.setTextColor(R.id.tv_time_out, getResources().getColor(R.color.color_2B9CFF));
            helper.setTextColor(R.id.tv_help_time, getResources().getColor(R.color.color_2B9CFF));
        }
    }

    /**
     * A rescue time is shown only when the last entry is a false alarm ("误报") or a release
     * ("解除困人") with a stamp. Other entries give "".
     */
    private String getHelpTime(TodayTripEntity.ResultEntity resultEntity) {
        if (null == resultEntity) return "";
        String type = resultEntity.getType();
        String helpTime = resultEntity.getStamp();

        boolean isEnded = "误报".equals(type) || "解除困人".equals(type);
        if (isEnded && StringUtil.isNotEmpty(helpTime)) {
            // The stamp is in seconds and is scaled to milliseconds for TimeUtil. Long.parseLong
            // throws NumberFormatException if the stamp is not a plain integer.
            return TimeUtil.getLongYMDHMS(Long.parseLong(helpTime) * 1000L);
        }
        return "";
    }

    /**
     * The entry stamp is read as seconds and the trap time as milliseconds. Any entry type other
     * than the two end types, or a missing time, counts as not timed out.
     */
    private boolean getTimeOut(TodayTripEntity.ResultEntity resultEntity, String stamp) {
        if (null == resultEntity || StringUtil.isEmpty(resultEntity.getStamp()) || StringUtil.isEmpty(stamp)) return false;
        String type = StringUtil.replaceEmpty(resultEntity.getType());
        String time = StringUtil.replaceEmpty(resultEntity.getStamp());
        long endSeconds = Long.parseLong(time);
        long tripTime = Long.parseLong(stamp);
        boolean isEnded = "误报".equals(type) || "解除困人".equals(type);
        if (isEnded) {
            // Timed out means the end came more than one hour after the trap. An end stamp of 4000
            // s gives 4,000,000 − 3,600,000 = 400,000 ms, so a trap time of 300,000 counts as
            // timed out and 500,000 does not. A gap of exactly one hour does not count, because
            // the test is strict.
            long endLessHour = (endSeconds * 1000L) - (1000L * 60 * 60);
            if (endLessHour > tripTime) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    protected int setResTitle() {
        return R.string.today_trap;
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_today_trip;
    }


}
