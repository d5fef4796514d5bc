/*
 * Lists cameras for monitored projects and opens live view or playback for the chosen one. The
 * base list class does the paging and row binding through the overridden hooks, while this class
 * supplies the layout, item text and child-click targets. Before the list loads, the presenter
 * fetches an EZVIZ access token, which onTokenResponse installs in EZOpenSDK for the player
 * screens.
 */
package com.belvovex.activity.video;

import android.os.Bundle;
import android.view.View;

import com.belvovex.R;
import com.belvovex.activity.monitor.MonitorActivity;
import com.belvovex.activity.playback.PlaybackActivity;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.VideoMonitorEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.videogo.openapi.EZOpenSDK;

/**
 * 视频监控列表界面：每个摄像头可进入实时预览或录像回放
 */
public class VideoMonitorActivity extends BaseListActivity<VideoMonitorEntity, VideoMonitorPresenter> implements VideoMonitorView {

    @Override
    protected void setContentView() {
        ActivityBasicListBinding binding = ActivityBasicListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected VideoMonitorPresenter initPresenter() {
        return new VideoMonitorPresenter(this);
    }

    @Override
    protected int setResTitle() {
        return R.string.video_monitor;
    }

    @Override
    protected void doBusiness() {
        // The page type is set before super.doBusiness so the value is in place for whatever the
        // base class starts there.
        mPresenter.setPageType(2);
        // 播放前需要萤石 access token
        mPresenter.getEzToken();
        // The token request is not awaited; the list loads alongside it.
        super.doBusiness();
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_video_monitor;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, VideoMonitorEntity item) {
        // Each label places the replaceEmpty result after a fixed prefix through %s.
        helper.setText(R.id.tv_project_name, String.format("项目名称：%s", StringUtil.replaceEmpty(item.getProjectName())));
        helper.setText(R.id.tv_inner_code, String.format("内编号：%s", StringUtil.replaceEmpty(item.getInnerCode())));
        helper.setText(R.id.tv_camera_number, String.format("摄像头编号：%s", StringUtil.replaceEmpty(item.getCameraNumber())));
    }

    @Override
    protected int[] addItemChildIds() {
        // Only these two child views trigger onItemChildClick.
        return new int[]{R.id.tv_live, R.id.tv_playback};
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's current data, and the same bundle goes to both screens.
        VideoMonitorEntity item = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The keys key_params_1, key_params_2 and kay_params_3 must match the ones MonitorActivity
        // and PlaybackActivity read.
        bundle.putString("key_params_1", item.getVideoUrl());
        bundle.putString("key_params_2", item.getProjectName());
        bundle.putString("kay_params_3", item.getInnerCode());
        // Any child other than tv_live opens playback; with the two registered ids, that means
        // tv_playback.
        if (view.getId() == R.id.tv_live) {
            // 实时预览
            startActivityWithBundle(MonitorActivity.class, bundle, false);
        } else {
            // 录像回放
            startActivityWithBundle(PlaybackActivity.class, bundle, false);
        }
    }

    @Override
    public void onTokenResponse(String accessToken) {
        // The token is stored on the SDK singleton, so later player screens use it without it
        // being passed along.
        EZOpenSDK.getInstance().setAccessToken(accessToken);
    }
}
