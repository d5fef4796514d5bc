/*
 * Picks one notch-screen implementation when the class loads, by Android version and device maker,
 * and forwards notch display and detection calls to it. Android P and later use one
 * implementation. On O and O_MR1 a vendor implementation is chosen. On older versions, or when no
 * maker matches, there is none, so setDisplayInNotch does nothing and getNotchInfo reports no
 * notch.
 */
package com.belvovex.common;

import android.app.Activity;
import android.os.Build;

import com.belvovex.notch.AndroidPNotchScreen;
import com.belvovex.notch.HuaweiNotchScreen;
import com.belvovex.notch.INotchScreen;
import com.belvovex.notch.MiNotchScreen;
import com.belvovex.notch.NotchScreenCallback;
import com.belvovex.notch.OppoNotchScreen;
import com.belvovex.util.OsUtil;

/**
 * title: 刘海屏管理器
 */
public class NotchScreenManager {

    private static final NotchScreenManager instance = new NotchScreenManager();

    private final INotchScreen notchScreen;

    private NotchScreenManager() {
        this.notchScreen = getNotchScreen();
    }

    public static NotchScreenManager getInstance() {
        return instance;
    }

    /**
     * 设置APP内容显示在异形区域
     *
     * @param activity
     */
    public void setDisplayInNotch(Activity activity) {
        if (null != notchScreen) {
            notchScreen.setDisplayInNotch(activity);
        }
    }

    /**
     * 判断是否为刘海屏，并通过回调返回结果
     *
     * @param activity
     * @param callback
     */
    public void getNotchInfo(Activity activity, NotchScreenCallback callback) {
        NotchScreenCallback.NotchScreenInfo info =
                new NotchScreenCallback.NotchScreenInfo();
        if (null != notchScreen && notchScreen.hasNotch(activity)) {
            // The rects arrive through a callback. info gets hasNotch and its rects only when the
            // returned list is non-empty; otherwise the caller still receives the default info.
            notchScreen.getNotchRect(activity, rects -> {
                if (rects != null && rects.size() > 0) {
                    info.setHasNotch(true);
                    info.setNotchRects(rects);
                }
                callback.onResult(info);
            });
        } else {
            callback.onResult(info);
        }
    }

    /**
     * 判断当前机型是否支持刘海屏
     *
     * @return
     */
    private INotchScreen getNotchScreen() {
        INotchScreen notchScreen = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            notchScreen = new AndroidPNotchScreen();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (OsUtil.isHuawei()) {
                notchScreen = new HuaweiNotchScreen();
            } else if (OsUtil.isOppo()) {
                notchScreen = new OppoNotchScreen();
            } else if (OsUtil.isVivo()) {
                // Vivo devices reuse the Huawei implementation here.
                notchScreen = new HuaweiNotchScreen();
            } else if (OsUtil.isMiui()) {
                notchScreen = new MiNotchScreen();
            }
        }
        return notchScreen;
    }
}
