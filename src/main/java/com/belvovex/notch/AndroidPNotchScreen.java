/*
 * Notch support for Android P and above, using the platform DisplayCutout read from the decor
 * view's root insets. hasNotch and getNotchRect both go through getCutout, so they only see a
 * notch once the window is attached; before that they report no notch and an empty list.
 * setDisplayInNotch lets the layout extend into the cutout.
 */
package com.belvovex.notch;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Android P 及以上：通过系统的 DisplayCutout 判断和获取刘海区域
 */
@TargetApi(Build.VERSION_CODES.P)
public class AndroidPNotchScreen implements INotchScreen {

    @Override
    public boolean hasNotch(Activity activity) {
        return getCutout(activity) != null;
    }

    @Override
    public void getNotchRect(Activity activity, NotchSizeCallback callback) {
        DisplayCutout cutout = getCutout(activity);
        // getBoundingRects gives one rectangle per cutout; the callback runs synchronously and
        // always receives a non-null list, empty when there is no cutout.
        callback.onResult(cutout == null ? new ArrayList<>() : cutout.getBoundingRects());
    }

    @Override
    public void setDisplayInNotch(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // SHORT_EDGES lets content extend into a cutout on the short edges of the screen in both
        // orientations; the params must be set back on the window to apply.
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
        View decorView = activity.getWindow().getDecorView();
        // The flags are ORed onto the current visibility so bits set elsewhere stay set;
        // LAYOUT_FULLSCREEN lays content out under the status bar, and LAYOUT_STABLE keeps insets
        // steady when bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 窗口还未附着时拿不到 insets，视为没有刘海
     */
    private DisplayCutout getCutout(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
