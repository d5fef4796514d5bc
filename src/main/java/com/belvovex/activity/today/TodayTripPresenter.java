/*
 * Network source for the trapped-passenger list: requestRecordsNet forwards the activity's
 * parameter map to mMainService.todayTrip and returns its paged-result Observable.
 */
package com.belvovex.activity.today;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.TodayTripEntity;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class TodayTripPresenter extends BaseListPresenter<TodayTripEntity,
        TodayTripView> {

    public TodayTripPresenter(TodayTripView view) {
        super(view);
    }

    @Override
    protected Observable<RecordsPageResult<TodayTripEntity>> requestRecordsNet(Map<String, Object> params) {
        return mMainService.todayTrip(params);
    }
}
