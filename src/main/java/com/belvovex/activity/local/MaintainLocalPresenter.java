/*
 * Runs the submit chain for one locally stored maintenance record and reads the stored list. The
 * activity must call every setter before uploadImage, since the chain reads submitParams,
 * conditionsParams, isHaveElevatorId, elevatorNum and detailsList as shared state. uploadImage
 * swaps local picture paths for uploaded URLs, then the flag picks an order. With an elevator id,
 * conditions go first and the maintenance record second. Without one, the elevator is looked up by
 * number, the record is submitted, and its returned id is attached to the conditions before they
 * are sent.
 */
package com.belvovex.activity.local;

import android.net.Uri;

import com.belvovex.R;
import com.belvovex.base.BasePresenter;
import com.belvovex.bean.ConditionsParams;
import com.belvovex.bean.MaintainDetailsEntity;
import com.belvovex.bean.MaintainSubmitParams;
import com.belvovex.bean.local.MaintainLocalEntity;
import com.belvovex.bean.table.MaintainLocalManager;
import com.belvovex.util.AliOssUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.NetUtil;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MaintainLocalPresenter extends BasePresenter<MaintainLocalView> {

  private MaintainSubmitParams submitParams;
  private ConditionsParams conditionsParams;
  /**
   * Stays fixed for the whole chain: submitConditions and submitMaintain both read it again to
   * decide which of them comes last and calls onSubmitSuccess.
   */
  private boolean isHaveElevatorId;
  private String elevatorNum;
  /**
   * Taken from submitParams in setSubmitParams; uploadImage rewrites the results of its entries
   * before submitMaintain serializes submitParams.
   */
  private List<MaintainDetailsEntity> detailsList;

  public MaintainLocalPresenter(MaintainLocalView view) {
    super(view);
  }

  protected void setConditionsParams(ConditionsParams conditionsParams) {
    this.conditionsParams = conditionsParams;
  }

  protected void setSubmitParams(MaintainSubmitParams submitParams) {
    this.submitParams = submitParams;
    // getDetails is called on the argument at once, so a null submitParams throws here.
    this.detailsList = submitParams.getDetails();
  }

  protected void setHaveElevatorId(boolean haveElevatorId) {
    isHaveElevatorId = haveElevatorId;
  }

  protected void setElevatorNum(String elevatorNum) {
    this.elevatorNum = elevatorNum;
  }

  protected void getAllData() {
    // The empty list is only a seed; map discards it and reads every stored row, so the read runs
    // on whatever scheduler the composed transformer gives the upstream.
    Observable.just(new ArrayList<MaintainLocalEntity>())
        .map(list -> {
          return MaintainLocalManager.getInstance().getAllData();
        })
        .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
        .subscribe(list -> mView.onResponse(list), e -> mView.onError(e))
        .isDisposed();
  }

  private void submitConditions() {
    // Index 2 is the entry that receives the completion time; the list needs at least three
    // entries or get throws before any request is sent, and a null entry is skipped.
    ConditionsParams.ParamsList entry = conditionsParams.getList().get(2);
    if (entry != null) {
      entry.setCompleteTime(TimeUtil.getTimeStampThirteenString());
    }
    mMainService.submitMaintainConditions(conditionsParams)
        .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
        .compose(RxUtil.applyResponseValidate())
        .subscribe(response -> {
              // A non-ok code shows the server message, which also ends the activity's submitting
              // state.
              if (response.isCodeOk()) {
                // With an elevator id this request is the first, so the maintenance record
                // follows; without one it is the last, so the chain ends.
                if (isHaveElevatorId) {
                  submitMaintain();
                } else {
                  mView.onSubmitSuccess();
                }
              } else {
                mView.showToast(response.getMsg());
              }
            },
            e -> mView.dealError(e)
        ).isDisposed();
  }

  private void submitMaintain() {
    // submitParams is serialized at call time, so the body holds the uploaded URLs and any number
    // and id set by getElevatorInfo.
    RequestBody body = RequestBody.create(NetUtil.gson.toJson(submitParams), MediaType.parse("application/json; charset=utf-8"));
    mMainService.submitElevator(body)
        .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
        .compose(RxUtil.applyValidate())
        .subscribe(maintainId -> {
              // With an id this request comes last; without one the returned maintainId links the
              // conditions, which are then sent.
              if (isHaveElevatorId) {
                mView.onSubmitSuccess();
              } else {
                conditionsParams.setMaintainId(maintainId);
                submitConditions();
              }
            },
            e -> mView.dealError(e)
        ).isDisposed();
  }

  private void getElevatorInfo() {
    // Reached only on the no-id path, looking the elevator up by the number stored with the row.
    mMainService.elevatorInfo(elevatorNum)
        .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
        .compose(RxUtil.applyValidate())
        .subscribe(elevator -> {
          // Server values replace the number and id taken from the stored row; the stored
          // maintenance type stays (elevator.getType() is the device type).
          submitParams.setNumber(elevator.getNumber());
          submitParams.setElevatorId(elevator.getId());
          submitMaintain();
        }, e -> mView.dealError(e))
        .isDisposed();
  }

  protected void uploadImage() {
    // The seed 0 only starts the chain; the loop runs inside map, so the uploads are subject to
    // the schedulers composed below.
    Observable.just(0)
        .map(integer -> {
          // In place of each local path, types "5" and "0" store the uploaded URL. Entries that
          // are empty, already hold an http(s) URL, or hold "0" or "1" are left as they are.
          for (MaintainDetailsEntity detailsEntity : detailsList) {
            String type = detailsEntity.getType();
            String result = detailsEntity.getResult();
            if ("5".equals(type) || "0".equals(type)) {
              if (StringUtil.isEmpty(result)) {
                Logger.d(TAG, "结果为空>>>>>>>>" + result);
                continue;
              }
              if (result.startsWith("http")) {//网络图片则跳过
                Logger.d(TAG, "结果为网络图片>>>>>>>>" + result);
                continue;
              }
              if ("0".equals(result) || "1".equals(result)) {
                Logger.d(TAG, "结果类型不正确>>>>>>>>" + result);
                continue;
              }
              Uri uri = Uri.parse(result);
              // An exception from an upload ends the map and reaches the error handler below,
              // which shows upload_img_failed; entries already rewritten keep their URLs.
              String url = AliOssUtil.getInstance().putOneByOneFile(uri.getPath());
              detailsEntity.setResult(url);
              Logger.d(TAG, "查看数据是否修改成功>>>>>" + detailsEntity.toString());
            }
          }
          return 0;
        })
        .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
        .subscribe(flag -> {
          if (flag == 0) {
            // The same flag later decides whether submitConditions or submitMaintain is the final
            // request.
            if (isHaveElevatorId) {
              submitConditions();
            } else {
              getElevatorInfo();
            }
          } else {
            mView.showToast(R.string.upload_img_failed);
          }
        }, e -> mView.showToast(R.string.upload_img_failed))
        .isDisposed();
  }
}
