/*
 * Connects the repair statistics list to its network source: requestRecordsNet passes the given
 * parameter map unchanged to mMainService.repairStatistics and returns the paged-records
 * Observable.
 */
package com.belvovex.activity.statistics;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.RepairStatisticsEntity;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class RepairStatisticsPresenter extends BaseListPresenter<RepairStatisticsEntity, RepairStatisticsView> {
    public RepairStatisticsPresenter(RepairStatisticsView view) {
        super(view);
    }

    @Override
    protected Observable<RecordsPageResult<RepairStatisticsEntity>> requestRecordsNet(Map<String, Object> params) {
        return mMainService.repairStatistics(params);
    }
}
