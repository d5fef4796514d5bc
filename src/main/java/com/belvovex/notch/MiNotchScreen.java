/*
 * Notch support for MIUI devices on Android O. hasNotch reads the hidden SystemProperties class by
 * reflection and treats anything other than "1", including a failed lookup, as no notch.
 * getNotchRect builds a centered top rectangle from the platform dimensions notch_width and
 * notch_height, and reports an empty list when either is missing or zero. setDisplayInNotch calls
 * a vendor Window method by reflection and does nothing where that method is absent.
 */
package com.belvovex.notch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 小米 Android O 刘海屏：系统属性 ro.miui.notch 为 1 表示有刘海，刘海大小取系统的 notch_width / notch_height
 * （刘海在屏幕顶部居中）
 */
public class MiNotchScreen implements INotchScreen {

    /**
     * 小米窗口标记：竖屏和横屏都使用刘海区域
     */
    private static final int FLAG_NOTCH_PORTRAIT_AND_LANDSCAPE = 0x00000100 | 0x00000200;

    @Override
    public boolean hasNotch(Activity activity) {
        return "1".equals(getSystemProperty("ro.miui.notch"));
    }

    @Override
    public void getNotchRect(Activity activity, NotchSizeCallback callback) {
        List<Rect> rects = new ArrayList<>();
        int width = getSystemDimension(activity, "notch_width");
        int height = getSystemDimension(activity, "notch_height");
        if (width > 0 && height > 0) {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // Example: a screen 1080 wide and a notch 560 wide give left 260 and right 820.
            int left = (screenWidth - width) / 2;
            rects.add(new Rect(left, 0, left + width, height));
        }
        callback.onResult(rects);
    }

    @Override
    public void setDisplayInNotch(Activity activity) {
        try {
            // getMethod finds only a public method on the runtime Window class; on other systems
            // it throws NoSuchMethodException, which is caught below.
            Method method = activity.getWindow().getClass().getMethod("addExtraFlags", int.class);
            method.invoke(activity.getWindow(), FLAG_NOTCH_PORTRAIT_AND_LANDSCAPE);
        } catch (Exception ignored) {
            // 非 MIUI 系统，不做处理
        }
    }

    @SuppressLint("PrivateApi")
    private String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // The default "" is returned when the property is unset, so hasNotch compares against
            // "" and returns false.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    private int getSystemDimension(Activity activity, String name) {
        // getIdentifier returns 0 for a resource that does not exist, so a missing dimension gives
        // 0 instead of throwing; getDimensionPixelSize rounds to whole pixels.
        int resId = activity.getResources().getIdentifier(name, "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
