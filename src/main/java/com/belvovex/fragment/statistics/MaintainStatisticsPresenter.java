/*
 * Supplies the list request for the maintenance statistics screen. The base list presenter calls
 * requestDetailsNet with its parameter map, which includes the type the fragment added, and this
 * method passes the map to mMainService.maintainStatistics unchanged.
 */
package com.belvovex.fragment.statistics;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.MaintainStatisticsEntity;
import com.belvovex.reponsitory.DetailsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class MaintainStatisticsPresenter extends BaseListPresenter<MaintainStatisticsEntity, MaintainStatisticsView> {

    public MaintainStatisticsPresenter(MaintainStatisticsView baseView) {
        super(baseView);
    }


    @Override
    protected Observable<DetailsPageResult<MaintainStatisticsEntity>> requestDetailsNet(Map<String, Object> map) {
        return mMainService.maintainStatistics(map);
    }
}
