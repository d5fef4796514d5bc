/*
 * Hides the soft keyboard for the window that the given view belongs to, and gives false instead
 * of throwing when the view, the context or the input method service is missing.
 */
package com.belvovex.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtil {

    /**
     * 隐藏软键盘
     *
     * @return 是否确实隐藏了键盘
     */
    public static boolean hideKeyboard(View view, Context context) {
        if (view == null || context == null) {
            return false;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return false;
        }
        // The result is the input method manager's own answer, and flags 0 adds no conditions for
        // hiding.
        return manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
