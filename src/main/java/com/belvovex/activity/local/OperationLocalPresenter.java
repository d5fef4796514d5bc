/*
 * Reads the stored operation records into the list view and runs a three-step submit for one of
 * them. uploadImg uploads the signature picture unless it already holds an http(s) value,
 * addElevatorOperation posts the record with the resulting URL, and deleteData removes the stored
 * entity once the server reports an ok code. Each step starts the next only on success; failures
 * end in a toast, dealError or onDeleteFail.
 */
package com.belvovex.activity.local;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.OperationParams;
import com.belvovex.bean.local.OperationLocalEntity;
import com.belvovex.bean.table.OperationLocalManager;
import com.belvovex.util.AliOssUtil;
import com.belvovex.util.ListUtil;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * desc   : 操作 暂存
 */
public class OperationLocalPresenter extends BaseListPresenter<OperationLocalEntity, OperationLocalView> {

  public OperationLocalPresenter(OperationLocalView view) {
    super(view);
  }

  @Override
  public void requestApi(int action) {
    // The seed list is discarded; map reads the whole table, then an empty result shows the empty
    // view and anything else replaces the list.
    Observable.just(new ArrayList<OperationLocalEntity>())
        .map(list -> {
          return OperationLocalManager.getInstance().getAllData();
        })
        .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
        .subscribe(list -> {
          if (ListUtil.isEmpty(list)) {
            mView.showEmptyView();
          } else {
            mView.setList(list);
          }
        }, e -> mView.showErrorView(e))
        .isDisposed();
  }

  private void addElevatorOperation(OperationParams params, OperationLocalEntity entity) {
    mMainService.addElevatorOperation(params)
        .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
        .compose(RxUtil.applyResponseValidate())
        .subscribe(result -> {
              // Only an ok code deletes the local copy, so a refused record stays stored for
              // another try.
              if (result.isCodeOk()) {
                deleteData(entity);
              } else {
                mView.showToast(result.getMsg());
              }
            },
            e -> mView.dealError(e)
        )
        .isDisposed();
  }

  private void deleteData(OperationLocalEntity entity) {
    Observable.just(0)
        .map(integer -> {
          // The returned boolean is not checked: any returned value leads to onAddSuccess, and
          // only an exception leads to onDeleteFail.
          return OperationLocalManager.getInstance().deleteData(entity);
        })
        .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
        .subscribe(result -> mView.onAddSuccess(), e -> mView.onDeleteFail())
        .isDisposed();
  }

  protected void uploadImg(OperationLocalEntity entity) {
    // The map maps each outcome to a string: "-1" for no signature, an http(s) value passed through
    // as already uploaded, "-2" for an empty upload result, otherwise the new URL.
    Observable.just("")
        .map(s -> {
          String signature = entity.getSignature();
          if (StringUtil.isEmpty(signature)) {
            return "-1";
          }
          if (signature.startsWith("http")) {
            return signature;
          }
          // The stored signature goes to the upload as it is, unlike the maintenance details,
          // which pass through Uri.getPath first.
          String url = AliOssUtil.getInstance().putOneByOneFile(signature);
          return StringUtil.isEmpty(url) ? "-2" : url;
        })
        .subscribeOn(Schedulers.io())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(mView::stopProgress)
        .compose(RxUtil.bindToLifecycle(mView))
        .subscribe(url -> {
          if (StringUtil.isEmpty(url)) {
            mView.showToast("图片上传失败");
          } else if ("-1".equals(url)) {
            mView.showToast("上传图片路径未空");
          } else if ("-2".equals(url)) {
            mView.showToast("上传返回图片路径为空");
          } else {
            // Fields are copied from the stored entity one by one, with the signature replaced by
            // the uploaded or already remote URL.
            OperationParams params = new OperationParams();
            params.setDiscern(entity.getDiscern());
            params.setGrade(entity.getGrade());
            params.setLocation(entity.getLocation());
            params.setNetstat(entity.getNetstat());
            params.setNumber(entity.getNumber());
            params.setPosition(entity.getPosition());
            params.setAccuracy(entity.getAccuracy());
            params.setLatitude(entity.getLatitude());
            params.setSignature(url);
            addElevatorOperation(params, entity);
          }
        }, e -> mView.showToast("上传图片失败"))
        .isDisposed();
  }
}
