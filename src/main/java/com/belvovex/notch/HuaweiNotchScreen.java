/*
 * Notch support for Huawei devices on Android O, reached only through reflection on vendor classes
 * found on those systems. Any missing class or method, or an unexpected return value, makes each
 * method fall back quietly: hasNotch returns false, getNotchRect reports an empty list, and
 * setDisplayInNotch does nothing. The notch rectangle is built from the reported size and placed
 * centered on the top edge.
 */
package com.belvovex.notch;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 华为 Android O 刘海屏：通过华为的 HwNotchSizeUtil 判断与获取刘海大小（刘海在屏幕顶部居中）。
 * 非华为系统没有该类，视为没有刘海。
 */
public class HuaweiNotchScreen implements INotchScreen {

    /**
     * 华为窗口标记：应用窗口使用刘海区域
     */
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    @Override
    public boolean hasNotch(Activity activity) {
        try {
            // The class is loaded through the activity's class loader; hasNotchInScreen is static,
            // so the Class object passed to invoke is not used as a receiver.
            Class<?> util = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("hasNotchInScreen");
            return (boolean) method.invoke(util);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void getNotchRect(Activity activity, NotchSizeCallback callback) {
        List<Rect> rects = new ArrayList<>();
        try {
            Class<?> util = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("getNotchSize");
            // size[0] is used as the notch width and size[1] as its height in pixels; an array
            // shorter than two entries throws, is caught, and leaves the list empty.
            int[] size = (int[]) method.invoke(util);
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // Centering example: a screen 1080 wide and a notch 300 wide give left 390, so the
            // rectangle spans 390 to 690 from top 0 down to the notch height.
            int left = (screenWidth - size[0]) / 2;
            rects.add(new Rect(left, 0, left + size[0], size[1]));
        } catch (Exception ignored) {
            // 非华为系统，没有刘海区域
        }
        // The callback always runs, synchronously, even when reflection failed.
        callback.onResult(rects);
    }

    @Override
    public void setDisplayInNotch(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        try {
            Class<?> paramsExClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor<?> constructor = paramsExClass.getConstructor(WindowManager.LayoutParams.class);
            // LayoutParamsEx wraps the window's own LayoutParams object, and addHwFlags then marks
            // those params.
            Object paramsEx = constructor.newInstance(params);
            Method method = paramsExClass.getMethod("addHwFlags", int.class);
            method.invoke(paramsEx, FLAG_NOTCH_SUPPORT);
            // Lays the decor view out again so the window manager picks up the changed flags.
            window.getWindowManager().updateViewLayout(window.getDecorView(), window.getDecorView().getLayoutParams());
        } catch (Exception ignored) {
            // 非华为系统，不做处理
        }
    }
}
