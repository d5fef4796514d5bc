/*
 * Loads the pending-maintenance list and looks up one elevator's maintenance record in the local
 * database. requestDetailsNet gives the base list presenter the network call for each page.
 * getLocalMaintainInfo runs the local search through RxUtil's schedulers with a progress indicator
 * shown. It hands the view one usable record through onLocalResponse, or shows a toast otherwise.
 */
package com.belvovex.activity.mine;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.MineUoComeEntity;
import com.belvovex.bean.local.MaintainInfoLocalEntity;
import com.belvovex.bean.table.MaintainInfoManager;
import com.belvovex.reponsitory.DetailsPageResult;
import com.belvovex.util.ListUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.RxUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineUoComePresenter extends BaseListPresenter<MineUoComeEntity, MineUoComeView> {
    public MineUoComePresenter(MineUoComeView view) {
        super(view);
    }

    @Override
    protected Observable<DetailsPageResult<MineUoComeEntity>> requestDetailsNet(Map<String, Object> params) {
        // Takes the paging and filter map built by the base presenter and returns the service call
        // as is.
        return mMainService.mineUoComeList(params);
    }

    /**
     * 查询本地保养信息
     * 要操作的电梯不存在或数据不可编辑时给出提示
     */
    protected void getLocalMaintainInfo(String key) {
        // The empty list only seeds the chain; map discards it and puts the database search result
        // for the key in its place.
        Observable.just(new ArrayList<MaintainInfoLocalEntity>())
                .map((List<MaintainInfoLocalEntity> items) -> {
                    return MaintainInfoManager.getInstance().searchData(key);
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(items -> {
                    // Only a single match goes on. A search that returns two or more records is
                    // handled the same way as one that finds none.
                    if (items.size() > 1 || ListUtil.isEmpty(items)) {
                        mView.showToast("未查询到当前电梯编号,请联系相关人员");
                        Logger.e(TAG, "查询数据有问题-1，请检查数据库数据》》》》》》》》》》");
                        Logger.e(TAG, ListUtil.replaceNull(items).toString());
                        return;
                    }
                    MaintainInfoLocalEntity entity = items.get(0);
                    if (null == entity) {
                        Logger.e(TAG, "查询数据有问题-1，请检查数据库数据》》》》》》》》》》");
                        mView.showToast("未查询到当前电梯编号,请联系相关人员");
                        return;
                    }
                    // A deactivated record stops here with its own toast instead of opening the
                    // maintenance screen.
                    if (entity.getDeactivate()) {
                        Logger.d(TAG, "当前数据不可编辑》》》》》》》》》》》》》");
                        mView.showToast("当前数据不可编辑");
                        return;
                    }
                    mView.onLocalResponse(entity);
                }, throwable -> {
                    mView.showToast("未查询到当前电梯编号,请联系相关人员");
                    Logger.e(TAG, "查询数据出错》》》》》》》》》》》》》》》");
                }).isDisposed();
    }
}
