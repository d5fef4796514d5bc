/*
 * Logs in with the government account and checks the dashboard counts. It then adds a complaint
 * through the API, pulls to refresh and expects the complaint count to rise by one. Last, it
 * checks that each dashboard entry opens its own screen.
 */
package com.belvovex.fragment.government;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.attention.MineAttentionActivity;
import com.belvovex.activity.home.GovernmentHomeActivity;
import com.belvovex.activity.maintain.MaintainCompanyActivity;
import com.belvovex.activity.maintain.MaintainPersonActivity;
import com.belvovex.activity.overdue.OverdueMaintainListActivity;
import com.belvovex.activity.project.ElevatorProjectActivity;
import com.belvovex.activity.today.TodayComplaintActivity;
import com.belvovex.activity.today.TodayFaultActivity;
import com.belvovex.activity.today.TodayRepairActivity;
import com.belvovex.activity.today.TodayTripActivity;
import com.belvovex.reponsitory.NetworkManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GovernmentFragmentTest extends AppTest {

    @Test
    public void dashboardShowsCountsAndRefreshes() {
        loginAs("13800000003", "super123");
        GovernmentHomeActivity activity = Robolectric.buildActivity(GovernmentHomeActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // The total arrives as label and number in one text, split by a newline; once it shows 6,
        // the other counts are read without waiting.
        waitUntil(() -> text(decor, R.id.tv_elevator_num).equals("电梯总数\n6"));
        assertEquals("2", text(decor, R.id.tv_number_of_enter));
        assertEquals("3", text(decor, R.id.tv_number_of_person));
        assertEquals("2", text(decor, R.id.tv_number_overdue));
        // The complaint count is read rather than fixed, so the check below holds however many
        // complaints the seed already has.
        int complaints = Integer.parseInt(text(decor, R.id.tv_number_complaint));

        // 后台新增一条投诉，下拉刷新后计数加一
        Map<String, RequestBody> params = new HashMap<>();
        // Each field is sent as a plain text part; img carries an image address, not file data.
        String[][] parts = {{"img", "http://127.0.0.1:18080/belvovex/ad/home1.png"}, {"phone", "13800000003"},
                {"elevatorNum", "100001"}, {"userName", "钱先生"}, {"projectName", "天府花园"}, {"content", "门夹人"}};
        for (String[] part : parts) {
            params.put(part[0], RequestBody.create(part[1], MediaType.parse("multipart/form-data")));
        }
        // blockingFirst holds the test thread until the server answers, so the new complaint
        // exists before the refresh asks for counts.
        NetworkManager.INSTANCE.getMainService().complaintSubmit(params).blockingFirst();
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);
        refresh.autoRefresh();
        waitUntil(() -> {
            // Advancing the main looper by 100 ms on each check lets the refresh animation and the
            // reply handling run. The wait ends only when the count is one higher and the layout
            // is back in its idle state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(decor, R.id.tv_number_complaint).equals(String.valueOf(complaints + 1))
                    && refresh.getState() == RefreshState.None;
        });

        // buttons and screens are paired by index, so both arrays must keep the same order and
        // length.
        int[] buttons = {R.id.tv_mine_follow, R.id.tv_maintain_person, R.id.tv_maintain_unit, R.id.tv_ele_project,
                R.id.ll_overdue, R.id.ll_complaint, R.id.ll_repair, R.id.ll_trap, R.id.ll_fault};
        Class<?>[] screens = {MineAttentionActivity.class, MaintainPersonActivity.class, MaintainCompanyActivity.class,
                ElevatorProjectActivity.class, OverdueMaintainListActivity.class, TodayComplaintActivity.class,
                TodayRepairActivity.class, TodayTripActivity.class, TodayFaultActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], nextStarted(activity));
        }
    }
}
