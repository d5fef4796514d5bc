/*
 * Checks the tourist home screen: its banner shows the two ad image addresses the backend returns,
 * in order, and its tiles open the complaint screen and the elevator information screen.
 */
package com.belvovex.activity.home;

import static org.junit.Assert.assertEquals;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.complaint.ComplaintActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TouristHomeActivityTest extends AppTest {

    @Test
    public void homeTabShowsAdsFromBackendAndOpensItsScreens() {
        loginAs("13800000005", "tourist123");
        TouristHomeActivity activity = Robolectric.buildActivity(TouristHomeActivity.class).setup().get();
        Banner<?, ?> banner = activity.findViewById(R.id.banner);
        // The adapter is attached only after the ads arrive, so both its presence and its count
        // are polled.
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getRealCount() == 2);
        BannerAdapter<?, ?> adapter = banner.getAdapter();
        assertEquals("http://127.0.0.1:18080/belvovex/ad/home1.png", adapter.getData(0));
        assertEquals("http://127.0.0.1:18080/belvovex/ad/home2.png", adapter.getData(1));

        activity.findViewById(R.id.tv_complaint).performClick();
        assertEquals(ComplaintActivity.class, nextStarted(activity));
        activity.findViewById(R.id.tv_elevator_info).performClick();
        // The elevator information tile passes 2 as the first intent extra; the default 0 would
        // show the extra was missing.
        assertEquals(2, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getIntExtra("key_params_1", 0));
    }
}
