/*
 * View contract for the device list screen, adding nothing to the base list view.
 */
package com.belvovex.activity.manager;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.DeviceManagerEntity;

public interface DeviceManagerView extends BaseListView<DeviceManagerEntity> {
}
