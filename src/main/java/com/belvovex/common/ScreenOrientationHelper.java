/*
 * Switches one Activity between sensor-driven rotation and locked portrait by setting its
 * requested orientation. The helper keeps only the Activity reference and has no other state, so
 * the last call made decides the orientation. postOnStop is meant to be called from the host's
 * onStop.
 */
package com.belvovex.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * 屏幕方向：播放视频时允许随传感器横竖屏切换，其余时候固定竖屏
 */
public class ScreenOrientationHelper {

    private final Activity activity;

    public ScreenOrientationHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 跟随传感器切换横竖屏
     */
    public void enableSensorOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * 固定竖屏
     */
    public void disableSensorOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 界面停止时不再跟随传感器，恢复竖屏
     */
    public void postOnStop() {
        disableSensorOrientation();
    }
}
