/*
 * Covers two duties of the maintenance home screen: syncing the elevator list into the local cache
 * and showing tiles by user type. Each start of the screen refreshes the cache from the backend.
 * The first test proves a refresh replaces a row by elevator number rather than adding one, and
 * that 200001 never reaches this user's cache. The second compares a member account, which sees
 * the banner and every member tile, with a tourist account, which sees none of them and is
 * prompted to complete its identity details.
 */
package com.belvovex.activity.home;

import static com.belvovex.activity.maintain.MaintainListActivityTest.dialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.bean.local.MaintainInfoLocalEntity;
import com.belvovex.bean.table.MaintainInfoManager;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

public class MaintainHomeActivityTest extends AppTest {

    /**
     * The six tiles shown only to member accounts.
     */
    private static final int[] MEMBER_TILES = {R.id.tv_mine_to_do_list, R.id.tv_mine_elevator, R.id.tv_mine_schedule,
            R.id.tv_maintenance_statistics_btn, R.id.tv_overdue_uninsured, R.id.tv_maintain_sta};

    @Test
    public void cacheKeepsOneRowPerElevatorAfterTwoRefreshes() {
        loginAs("13800000001", "admin123");
        Robolectric.buildActivity(MaintainHomeActivity.class).setup();
        // The first refresh has finished once elevator 100001 has exactly one cached row.
        waitUntil(() -> MaintainInfoManager.getInstance().searchData("100001").size() == 1);

        // 本地改动一行，第二次刷新应把它换回后台的数据，而不是再加一行
        MaintainInfoLocalEntity changed = MaintainInfoManager.getInstance().searchData("100001").get(0);
        // Flipping the deactivate flag locally gives the second refresh something to overwrite, so
        // a replaced row can be told apart from an untouched one.
        changed.setDeactivate(true);
        MaintainInfoManager.getInstance().insertData(Collections.singletonList(changed));
        Robolectric.buildActivity(MaintainHomeActivity.class).setup();
        waitUntil(() -> !MaintainInfoManager.getInstance().searchData("100001").get(0).getDeactivate());

        for (String number : new String[]{"100001", "100002", "100003", "100004"}) {
            List<MaintainInfoLocalEntity> rows = MaintainInfoManager.getInstance().searchData(number);
            assertEquals(number, 1, rows.size());
            // Of the four, only 100004 is deactivated by the backend, so only it keeps the flag
            // true.
            assertEquals("100004".equals(number), rows.get(0).getDeactivate());
        }
        assertEquals(0, MaintainInfoManager.getInstance().searchData("200001").size());
    }

    @Test
    public void serviceTabShowsBannerAndHidesMemberTilesFromNonMembers() {
        loginAs("13800000002", "staff123");
        MaintainHomeActivity home = Robolectric.buildActivity(MaintainHomeActivity.class).setup().get();
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        // The banner fills asynchronously; two items mark it loaded before the tiles are checked.
        waitUntil(() -> banner.getRealCount() == 2);
        for (int id : MEMBER_TILES) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }

        // 种子里的维保用户都是会员（user/member 为 true），非会员用游客账号
        loginAs("13800000005", "tourist123");
        MaintainHomeActivity other = Robolectric.buildActivity(MaintainHomeActivity.class).setup().get();
        // Visibility changes only after the user's data loads, so waiting on one tile avoids
        // checking the layout's defaults.
        waitUntil(() -> other.findViewById(R.id.tv_mine_elevator).getVisibility() == View.GONE);
        for (int id : MEMBER_TILES) {
            assertEquals(View.GONE, other.findViewById(id).getVisibility());
        }
        assertTrue(other.findViewById(R.id.tv_elevator_maintain).isShown());
        // 游客没有身份证信息：提示去后台完善
        waitUntil(() -> dialogView(other, R.id.tv_sub_title) != null);
        assertEquals("您有身份证信息未填写,请到后台管理系统尽快完善", ((TextView) dialogView(other, R.id.tv_sub_title)).getText().toString());
    }
}
