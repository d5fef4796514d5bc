/*
 * Screen width comes from the given context's resources, while dp2px uses the system display
 * density.
 */
package com.belvovex.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 界面尺寸工具
 */
public class UiUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp 转 px
     */
    public static int dp2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5,
        // which is 28 px.
        return (int) (dp * density + 0.5f);
    }
}
