/*
 * Connects the overdue list screen to its network source: requestRecordsNet passes the given
 * parameter map unchanged to mMainService.overdueUninsured and returns the resulting paged-records
 * Observable.
 */
package com.belvovex.activity.service;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.OverdueUninsuredEntity;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class OverdueUninsuredPresenter extends BaseListPresenter<OverdueUninsuredEntity, OverdueUninsuredView> {
    public OverdueUninsuredPresenter(OverdueUninsuredView view) {
        super(view);
    }

    @Override
    protected Observable<RecordsPageResult<OverdueUninsuredEntity>> requestRecordsNet(Map<String, Object> params) {
        return mMainService.overdueUninsured(params);
    }
}
