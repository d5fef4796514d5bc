/*
 * Supplies the completed-jobs request: requestDetailsNet forwards the parameter map unchanged to
 * the main service's mineHasDone endpoint and returns a details-style paged result.
 */
package com.belvovex.activity.mine;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.MineHasDoneEntity;
import com.belvovex.reponsitory.DetailsPageResult;

import io.reactivex.Observable;

import java.util.Map;

public class MineHasDonePresenter extends BaseListPresenter<MineHasDoneEntity, MineHasDoneView> {

    public MineHasDonePresenter(MineHasDoneView view) {
        super(view);
    }

    @Override
    protected Observable<DetailsPageResult<MineHasDoneEntity>> requestDetailsNet(Map<String, Object> map) {
        return mMainService.mineHasDone(map);
    }
}
