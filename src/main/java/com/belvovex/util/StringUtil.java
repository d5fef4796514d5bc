/*
 * String helpers in which only null and length 0 count as empty, so a single space is not empty;
 * replaceEmpty goes through isEmpty, and getString reads a resource through the application object
 * that MineApplication.getApplication returns.
 */
package com.belvovex.util;

import com.belvovex.MineApplication;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 为空时返回 ""
     */
    public static String replaceEmpty(String str) {
        return replaceEmpty(str, "");
    }

    /**
     * 为空时返回默认值
     */
    public static String replaceEmpty(String str, String defaultValue) {
        return isEmpty(str) ? defaultValue : str;
    }

    /**
     * 通过应用上下文读取字符串资源
     */
    public static String getString(int resId) {
        return MineApplication.getApplication().getString(resId);
    }
}
