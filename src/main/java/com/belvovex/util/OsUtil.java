/*
 * Identifies the phone maker by comparing Build.MANUFACTURER case-insensitively with fixed names;
 * isMiui checks only the maker, and because equalsIgnoreCase is called on the literal, a null
 * value gives false.
 */
package com.belvovex.util;

import android.os.Build;

/**
 * 手机厂商判断
 */
public class OsUtil {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
