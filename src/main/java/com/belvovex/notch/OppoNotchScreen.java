/*
 * Notch support for OPPO devices on Android O. Presence comes from a PackageManager system
 * feature, and the notch rectangle is the fixed size in the constants, centered at the top of the
 * screen. getNotchRect does not check hasNotch, so it reports that rectangle on any device.
 */
package com.belvovex.notch;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * OPPO Android O 刘海屏：系统特性 com.oppo.feature.screen.heteromorphism 表示有刘海，
 * OPPO 刘海为顶部居中的 324 x 80 像素
 */
public class OppoNotchScreen implements INotchScreen {

    private static final String FEATURE_NOTCH = "com.oppo.feature.screen.heteromorphism";
    private static final int NOTCH_WIDTH = 324;
    private static final int NOTCH_HEIGHT = 80;

    @Override
    public boolean hasNotch(Activity activity) {
        return activity.getPackageManager().hasSystemFeature(FEATURE_NOTCH);
    }

    @Override
    public void getNotchRect(Activity activity, NotchSizeCallback callback) {
        List<Rect> rects = new ArrayList<>();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int left = (screenWidth - NOTCH_WIDTH) / 2;
        // Example: a screen 1080 wide gives left (1080 - 324) / 2 = 378, a rectangle from 378 to
        // 702 and from 0 to 80; it uses the current width, so in landscape it is centered on the
        // long edge.
        rects.add(new Rect(left, 0, left + NOTCH_WIDTH, NOTCH_HEIGHT));
        callback.onResult(rects);
    }

    /**
     * OPPO 全屏时内容默认延伸到刘海区域，只需让布局延伸到状态栏
     */
    @Override
    public void setDisplayInNotch(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The flags are ORed onto the current visibility, so bits set elsewhere remain.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
