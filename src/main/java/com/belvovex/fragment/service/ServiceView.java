/*
 * Callbacks that hand ServicePresenter results to the screen; ServicePresenter calls
 * bannerResponse, onMemberResponse and onMemberError.
 */
package com.belvovex.fragment.service;

import com.belvovex.base.BaseView;
import com.belvovex.bean.AdvertiseEntity;
import com.belvovex.bean.HomePageEntity;
import com.belvovex.bean.MaintenanceStatisticsEntity;

public interface ServiceView extends BaseView {
    void homeDataResponse(HomePageEntity pageEntity);
    void bannerResponse(AdvertiseEntity entity);
    void maintenanceResponse(MaintenanceStatisticsEntity statisticsEntity);

    void onMemberResponse(boolean isMember);
    void onMemberError(Throwable e);
}
