/*
 * Network source for the repair list: requestRecordsNet forwards the activity's parameter map to
 * mMainService.todayRepair and returns its paged-result Observable.
 */
package com.belvovex.activity.today;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.TodayRepairEntity;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class TodayRepairPresenter extends BaseListPresenter<TodayRepairEntity,
        TodayRepairView> {

    public TodayRepairPresenter(TodayRepairView view) {
        super(view);
    }

    @Override
    protected Observable<RecordsPageResult<TodayRepairEntity>> requestRecordsNet(Map<String, Object> params) {
        return mMainService.todayRepair(params);
    }
}
