/*
 * Loads maintenance-side data for the home screen through mMainService: maintainInfo stores the
 * elevator list locally, and getUserInfo checks whether the user's ID card is filled in. Both
 * requests go through RxUtil schedulers and validation, log failures with Logger.e and report back
 * to the view.
 */
package com.belvovex.activity.home;

import com.belvovex.base.BasePresenter;
import com.belvovex.bean.MaintainInfoEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.bean.local.MaintainInfoLocalEntity;
import com.belvovex.bean.table.MaintainInfoManager;
import com.belvovex.util.Logger;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明 : 维保端主页
 */
public class MaintainHomePresenter extends BasePresenter<MaintainHomeView> {

    public MaintainHomePresenter(MaintainHomeView view) {
        super(view);
    }

    protected void maintainInfo() {
        // Passes noneRequestDell as both the start hook and the end hook, where getUserInfo passes
        // startProgress and stopProgress.
        mMainService.maintainInfo()
                .compose(RxUtil.applySchedulers(mView, mView::noneRequestDell, mView::noneRequestDell))
                .compose(RxUtil.applyValidate())
                .subscribe(maintainInfoEntities -> {
                    // Copies each MaintainInfoEntity field by field into a local entity, storing
                    // the server id as elevatorId; an empty response inserts an empty list.
                    List<MaintainInfoLocalEntity> infoLocal = new ArrayList<>();
                    MaintainInfoLocalEntity localEntity;
                    for (MaintainInfoEntity entity : maintainInfoEntities) {
                        localEntity = new MaintainInfoLocalEntity();
                        localEntity.setDeactivate(entity.getDeactivate());
                        localEntity.setDriveMode(entity.getDriveMode());
                        localEntity.setElevatorId(entity.getId());
                        localEntity.setGradeApplyType(entity.getGradeApplyType());
                        localEntity.setNumber(entity.getNumber());
                        infoLocal.add(localEntity);
                    }
                    MaintainInfoManager.getInstance().insertData(infoLocal);
                }, Logger::e)
                .isDisposed();
    }

    protected void getUserInfo() {
        String userId = UserInfoEntity.getUserInfo("user_id", "");
        mMainService.userInfo(userId)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(entity -> {
                    // Only an empty ID card triggers the view callback; a filled one leads to
                    // nothing.
                    if (StringUtil.isEmpty(entity.getIdCard())) {
                        mView.onIdCardEmpty();
                    }
                }, Logger::e)
                .isDisposed();
    }
}
