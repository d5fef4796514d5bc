/*
 * Runs the elevator operation screen's network and storage work and reports each outcome back to
 * its view. elevatorOperation and addElevatorOperation call the main service with the progress and
 * response checks from RxUtil. uploadImg and saveLocal wrap blocking work in
 * Observable.just(0).map on the io scheduler and deliver the result on the main thread. uploadImg
 * keeps the uploaded URL in the signUrl field so its subscriber can hand it to onUploadSuccess,
 * after which the view calls addElevatorOperation.
 */
package com.belvovex.activity.operation;

import com.belvovex.base.BasePresenter;
import com.belvovex.bean.OperationParams;
import com.belvovex.bean.local.OperationLocalEntity;
import com.belvovex.bean.table.OperationLocalManager;
import com.belvovex.util.AliOssUtil;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ElevatorOperationPresenter extends BasePresenter<ElevatorOperationView> {

    //上传成功后的签名地址
    private String signUrl;

    public ElevatorOperationPresenter(ElevatorOperationView view) {
        super(view);
    }

    /**
     * 电梯运维
     */
    protected void elevatorOperation(String elevatorNum){
        // Every failure, including a rejected validation, goes to onOperationError so the screen
        // still fills its labels with defaults.
        mMainService.elevatorOperation(elevatorNum)
                .compose(RxUtil.applySchedulers(mView,
                        mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(params -> mView.onOperationResponse(params),
                        throwable -> mView.onOperationError(throwable)).isDisposed();
    }

    /**
     * 添加运维
     */
    protected void addElevatorOperation(OperationParams params){
        mMainService.addElevatorOperation(params)
                .compose(RxUtil.applySchedulers(mView,
                        mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(result -> {
                    // A delivered response can still carry a failure code; its message is shown,
                    // and the screen stays open.
                    if (result.isCodeOk()){
                        mView.onAddSuccess();
                    }else {
                        mView.showToast(result.getMsg());
                    }
                },throwable -> mView.dealError(throwable)).isDisposed();
    }

    /**
     * 上传图片
     */
    protected void uploadImg(String imgPath){
        // Result codes: -1 empty path, -3 already an http(s) URL so nothing is uploaded, -2 the
        // upload returned an empty URL, 0 uploaded with signUrl holding the remote URL.
        Observable.just(0).map(integer -> {
            if (StringUtil.isEmpty(imgPath)){
                return -1;
            }else if (imgPath.startsWith("http")){
                //说明是网络图片
                return -3;
            }else {
                // Blocking upload call, which is why this map runs on Schedulers.io().
                String url = AliOssUtil.getInstance().putOneByOneFile(imgPath);
                // Assigned even when empty, and read later by the main-thread subscriber for code
                // 0.
                signUrl = url;
                if (StringUtil.isEmpty(url)){
                    return -2;
                }
            }
            return 0;
        }).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mView::stopProgress)
                .compose(RxUtil.bindToLifecycle(mView))
                .subscribe( result -> {
                    if (result==-1){
                        //上传图片没有路径
                        mView.showToast("上传图片路径未空");
                    }else if (result==-2){
                        //上传图片为空
                        mView.showToast("上传返回图片路径为空");
                    }else if (result==-3){
                        // An existing remote link is passed on unchanged, so a reused profile
                        // signature skips the upload.
                        mView.onUploadSuccess(imgPath);
                    } else {
                        mView.onUploadSuccess(signUrl);
                    }
                },throwable -> {
                    // Upload exceptions only show a toast; onUploadSuccess is not called, so
                    // nothing is submitted.
                    mView.showToast("上传图片失败");
                }).isDisposed();

    }

    /**
     * 保存到数据库
     */
    protected void saveLocal(OperationLocalEntity entity){
        Observable.just(0).map(integer -> {
            // The database insert runs on the io thread; its integer result decides success below.
            return OperationLocalManager.getInstance().insertData(entity);
        }).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mView::stopProgress)
                .compose(RxUtil.bindToLifecycle(mView))
                .subscribe( result -> {
                    // Only 0 counts as saved; any other return value shows the failure toast.
                    if (result==0){
                        mView.onSaveSuccess();
                    }else {
                        mView.showToast("保存运维失败");
                    }
                },throwable -> {
                    mView.showToast("保存运维失败");
                }).isDisposed();
    }
}
