/*
 * Supplies the paged elevator search request for the operation-entry list, passing along the
 * parameters the activity added.
 */
package com.belvovex.activity.operation;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.OperationSearchEntity;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Des: 运维信息录入电梯搜索
 */
public class OperationSearchPresenter extends BaseListPresenter<OperationSearchEntity, OperationSearchView> {
    public OperationSearchPresenter(OperationSearchView view) {
        super(view);
    }

    /**
     * The base presenter builds the params map and handles paging; this method only picks the
     * endpoint.
     */
    @Override
    protected Observable<RecordsPageResult<OperationSearchEntity>> requestRecordsNet(Map<String, Object> params) {
        return mMainService.operationSearch(params);
    }
}
