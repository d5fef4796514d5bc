/*
 * Reads every stored system message through an Rx chain that shows progress while it runs, then
 * hands the list or the error back to the view.
 */
package com.belvovex.activity.message;

import com.belvovex.base.BasePresenter;
import com.belvovex.bean.table.SystemMsgManager;
import com.belvovex.util.RxUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SystemMsgPresenter extends BasePresenter<SystemMsgView> {

    public SystemMsgPresenter(SystemMsgView view) {
        super(view);
    }

    protected void getAllMessage() {
        // The map step discards the seed list. The seed only gives the chain an item, so the
        // database read happens at subscription under the schedulers that RxUtil applies.
        Observable.just(new ArrayList<>())
                .map(list -> {
                    return SystemMsgManager.getInstance().searchAll();
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(result -> mView.onMsgResponse(result), e -> mView.onMsgError(e))
                .isDisposed();
    }
}
