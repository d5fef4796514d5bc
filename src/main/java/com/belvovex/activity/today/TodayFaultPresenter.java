/*
 * Network source for the fault list: requestRecordsNet forwards the activity's parameter map to
 * mMainService.todayFault and returns its paged-result Observable.
 */
package com.belvovex.activity.today;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.TodayFaultEntity;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class TodayFaultPresenter extends BaseListPresenter<TodayFaultEntity,
        TodayFaultView> {

    public TodayFaultPresenter(TodayFaultView view) {
        super(view);
    }

    @Override
    protected Observable<RecordsPageResult<TodayFaultEntity>> requestRecordsNet(Map<String, Object> params) {
        return mMainService.todayFault(params);
    }
}
