/*
 * Shows a short toast from either a message string or a string resource id, and returns silently
 * when the context is null instead of failing.
 */
package com.belvovex.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时 Toast 提示；上下文为空（如 Fragment 已脱离）时不提示
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
