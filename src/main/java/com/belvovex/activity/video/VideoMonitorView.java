package com.belvovex.activity.video;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.VideoMonitorEntity;

/**
 * 视频监控列表；另有萤石 access token 的回调
 */
public interface VideoMonitorView extends BaseListView<VideoMonitorEntity> {

    /**
     * 获取到萤石 access token
     */
    void onTokenResponse(String accessToken);
}
