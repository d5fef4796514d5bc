/*
 * Supplies the network call for the device list. requestContentNet receives a parameter map,
 * forwards it unchanged to the main service's deviceManager endpoint and returns a content-style
 * paged result.
 */
package com.belvovex.activity.manager;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.DeviceManagerEntity;
import com.belvovex.reponsitory.ContentPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class DeviceManagerPresenter extends BaseListPresenter<DeviceManagerEntity, DeviceManagerView> {

    public DeviceManagerPresenter(DeviceManagerView view) {
        super(view);
    }

    @Override
    protected Observable<ContentPageResult<DeviceManagerEntity>> requestContentNet(Map<String, Object> map) {
        return mMainService.deviceManager(map);
    }

}
