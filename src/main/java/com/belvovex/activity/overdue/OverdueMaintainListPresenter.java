/*
 * Supplies the paged overdue-maintenance request and sends notices for single items. A notice that
 * the server accepts shows a toast and calls onNoticeResponse on the view. A refused notice only
 * shows a message, so the row is left as it is.
 */
package com.belvovex.activity.overdue;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.OverdueMaintainEntity;
import com.belvovex.reponsitory.RecordsPageResult;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;

import io.reactivex.Observable;

import java.util.Map;

public class OverdueMaintainListPresenter extends BaseListPresenter<OverdueMaintainEntity, OverdueMaintainListView> {
    public OverdueMaintainListPresenter(OverdueMaintainListView view) {
        super(view);
    }

    @Override
    protected Observable<RecordsPageResult<OverdueMaintainEntity>> requestRecordsNet(Map<String, Object> params) {
        // The base presenter owns paging and the params map, including the company id the activity
        // added.
        return mMainService.overdueMaintain(params);
    }

    /**
     * Both ids arrive already passed through replaceEmpty by the activity.
     */
    protected void maintainNotice(String elevatorId, String maintainId) {
        mMainService.maintainNotice(elevatorId, maintainId)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(result -> {
                    if (result.isCodeOk()) {
                        mView.showToast("发送通知成功！");
                        mView.onNoticeResponse();
                    } else {
                        // Uses the server's message when there is one, otherwise the fixed 发送通知失败
                        // text.
                        String msg = StringUtil.replaceEmpty(result.getMsg(), "发送通知失败");
                        mView.showToast(msg);
                    }
                }, e -> mView.dealError(e)
                ).isDisposed();
    }
}
