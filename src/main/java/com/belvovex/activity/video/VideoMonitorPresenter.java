/*
 * Supplies the paged video-monitor list to the base list presenter. Separately, it requests an
 * EZVIZ Open Platform access token and hands it to the view.
 */
package com.belvovex.activity.video;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.VideoMonitorEntity;
import com.belvovex.reponsitory.ContentPageResult;
import com.belvovex.util.RxUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 视频监控列表（content 分页），并获取萤石 access token
 */
public class VideoMonitorPresenter extends BaseListPresenter<VideoMonitorEntity, VideoMonitorView> {

    /**
     * 萤石开放平台应用的 appKey / appSecret（与 LauncherActivity 中 initLib 的 appKey 相同）
     */
    private static final String EZ_APP_KEY = "YOUR_EZVIZ_APP_KEY";
    private static final String EZ_APP_SECRET = "YOUR_EZVIZ_APP_SECRET";

    public VideoMonitorPresenter(VideoMonitorView view) {
        super(view);
    }

    @Override
    protected Observable<ContentPageResult<VideoMonitorEntity>> requestContentNet(Map<String, Object> params) {
        // Only the endpoint is chosen here; the params map comes from BaseListPresenter.
        return mMainService.videoMonitor(params);
    }

    /**
     * 获取萤石 access token
     */
    public void getEzToken() {
        // Both scheduler callbacks go to the view's noneRequestDell, and the response passes
        // applyValidate. The accessToken entry of the result map then goes to onTokenResponse,
        // while any error goes to dealError.
        mEzService.getToken(EZ_APP_KEY, EZ_APP_SECRET)
                .compose(RxUtil.applySchedulers(mView, mView::noneRequestDell, mView::noneRequestDell))
                .compose(RxUtil.applyValidate())
                .subscribe(
                        result -> mView.onTokenResponse(result.get("accessToken")),
                        throwable -> mView.dealError(throwable)
                ).isDisposed();
    }
}
