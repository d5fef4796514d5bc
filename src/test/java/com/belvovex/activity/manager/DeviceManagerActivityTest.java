/*
 * Logs in with an account that opens the maintenance home and checks the device list: two devices,
 * the first showing six labelled fields in order and the second showing a different device type.
 */
package com.belvovex.activity.manager;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class DeviceManagerActivityTest extends AppTest {

    @Test
    public void listsTheDevicesOfTheCompanysElevators() {
        loginAs("13800000001", "admin123");
        DeviceManagerActivity activity = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> hasRows(list));
        // getItemCount counts every adapter item, not only the laid-out children.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("项目名称：天府花园小区", "设备名称：电梯物联网采集终端", "设备类型：e-box优迈版",
                "项目编号：1/1/1", "设备编号：EB-0001", "设备账号：8101"), texts(list.getChildAt(0)));
        // Index 2 is the device type line of the second row.
        assertEquals("设备类型：e-box通用版", texts(list.getChildAt(1)).get(2));
    }
}
