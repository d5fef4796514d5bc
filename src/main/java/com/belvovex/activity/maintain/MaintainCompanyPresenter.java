/*
 * Gives the base list presenter its data source: each page request hands the params map it
 * receives to mMainService.maintainCompany and returns that observable page result unchanged.
 */
package com.belvovex.activity.maintain;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.MaintainCompanyEntity;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class MaintainCompanyPresenter extends BaseListPresenter<MaintainCompanyEntity, MaintainCompanyView> {

    public MaintainCompanyPresenter(MaintainCompanyView view) {
        super(view);
    }

    @Override
    protected Observable<RecordsPageResult<MaintainCompanyEntity>> requestRecordsNet(Map<String, Object> params) {
        return mMainService.maintainCompany(params);
    }

}
