/*
 * Helpers for drawing behind a transparent status bar. setTranslucent makes the bar transparent
 * and lays content out under it, setBarPaddingTop pushes a header view down by the bar height so
 * its content stays visible, and setBarDarkMode picks dark or light bar icons. All of them change
 * single bits of the decor view's system UI flags, leaving the other bits as they were.
 */
package com.belvovex.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：沉浸式状态栏、状态栏字体颜色、标题栏让出状态栏高度
 */
public class AndroidBarUtils {

    /**
     * 给控件顶部加上状态栏的高度（固定高度的控件同时加高），使内容不被透明状态栏盖住
     */
    public static void setBarPaddingTop(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only fixed heights grow, because MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative;
        // for example a height of 144 px with a 72 px status bar becomes 216 px, and the top
        // padding grows by 72.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        // Adds to the existing padding, so calling this twice on the same view adds the bar height
        // twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS is cleared because it makes the system draw its own scrim;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏字体颜色：dark 为 true 时为深色字体
     */
    public static void setBarDarkMode(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        if (dark) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons and text, meant for a light
            // background behind the bar; clearing it brings back light icons.
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }

    private static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the resource is absent, so setBarPaddingTop then adds nothing.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
