/*
 * Drives the attention list screen under a supervisor login against the local backend. Once the
 * two stored attentions are shown, it checks the row texts in order. It then empties the backend's
 * attention store and pulls to refresh, expecting the list to fall back to its empty view.
 */
package com.belvovex.activity.attention;

import static com.belvovex.activity.maintain.MaintainListActivityTest.stored;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MineAttentionActivityTest extends AppTest {

    @Test
    public void listsTheSupervisorsAttentions() {
        loginAs("13800000003", "super123");
        MineAttentionActivity activity = Robolectric.buildActivity(MineAttentionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Loading is asynchronous, so the test polls until both rows are bound rather than
        // asserting right after setup.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("[100001, 成都市高新区天府大道中段 100 号, 蓓维电梯维保工程有限公司, "
                + "200001, 成都市锦江区总府路 35 号, 锦城电梯维修保养有限公司]", texts(list).toString());
    }

    @Test
    public void aRefreshThatFindsNoAttentionsLeftShowsTheEmptyView() {
        loginAs("13800000003", "super123");
        MineAttentionActivity activity = Robolectric.buildActivity(MineAttentionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);

        // 后台已没有关注，下拉刷新后列表清空
        stored("attentions").clear();
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);
        refresh.autoRefresh();
        waitUntil(() -> {
            // Advancing the main looper inside the poll lets the refresh header's animation run
            // out, so its state can return to None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None && texts(list).contains("暂无数据");
        });
        // Checking the adapter data as well proves the empty view comes from a truly empty list,
        // not from stale rows hidden behind it.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
