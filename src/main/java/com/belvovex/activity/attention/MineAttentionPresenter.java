/*
 * Gives the base list presenter its data source. The base class builds the parameter map, and this
 * class forwards it to the main service's mineAttention request, which returns one page of
 * MineAttentionEntity records.
 */
package com.belvovex.activity.attention;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.MineAttentionEntity;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class MineAttentionPresenter extends BaseListPresenter<MineAttentionEntity, MineAttentionView> {
    public MineAttentionPresenter(MineAttentionView view) {
        super(view);
    }

    @Override
    protected Observable<RecordsPageResult<MineAttentionEntity>> requestRecordsNet(Map<String, Object> params) {
        return mMainService.mineAttention(params);
    }
}
