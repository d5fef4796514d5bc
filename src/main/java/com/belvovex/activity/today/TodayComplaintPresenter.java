/*
 * Network source for the complaint list: requestRecordsNet passes the parameter map set in
 * TodayComplaintActivity.doBusiness to mMainService.todayComplaint and returns its paged-result
 * Observable.
 */
package com.belvovex.activity.today;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.TodayComplaintEntity;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class TodayComplaintPresenter extends BaseListPresenter<TodayComplaintEntity,
        TodayComplaintView> {

    public TodayComplaintPresenter(TodayComplaintView view) {
        super(view);
    }

    @Override
    protected Observable<RecordsPageResult<TodayComplaintEntity>> requestRecordsNet(Map<String, Object> params) {
        return mMainService.todayComplaint(params);
    }
}
