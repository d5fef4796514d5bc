/*
 * Callbacks that MaintainListPresenter invokes to report loading, grouping, photo upload,
 * watermarking, saving and submitting. onDetailsResponse delivers the list whose positions
 * changeDetailData later uses.
 */
package com.belvovex.activity.maintain;

import com.belvovex.base.BaseView;
import com.belvovex.bean.MaintainDetailsEntity;
import com.belvovex.bean.MaintainEntity;

import java.util.List;

public interface MaintainListView extends BaseView {
    void onMaintainResponse(MaintainEntity entity);
    void onMaintainError(Throwable throwable);
    void onNormalResponse(List<MaintainDetailsEntity> typeOneList);
    void onDetailsResponse(List<MaintainDetailsEntity> details);
    void onSubmitSuccess();
    void onSubmitError(Throwable throwable);
    void onUploadImgError();
    void onMemberResponse();
    void onMemberError(Throwable e);
    void onInsertSuccess();
    void onSearchError();
    void onWatermarkResponse(String path);
}
