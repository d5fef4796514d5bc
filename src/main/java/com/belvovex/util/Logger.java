/*
 * Every method checks only whether its message is empty and then returns either way. Calls
 * elsewhere therefore do nothing beyond evaluating their arguments, such as location.toString().
 */
package com.belvovex.util;

//日志输出已关闭，各方法不打印任何内容
public class Logger {

    private final static String TAG = "TAG";
    private final static int MAX_LENGTH = 200;

    public static void d(String tag, String msg) {
        if (StringUtil.isEmpty(msg)) {
            return;
        }
    }

    public static void e(String tag, String msg) {
        if (StringUtil.isEmpty(msg)) {
            return;
        }
    }

    /**
     * A null Throwable throws NullPointerException here.
     */
    public static void e(Throwable e) {
        String msg = e.getMessage();
        if (msg != null && StringUtil.isEmpty(msg)) {
            return;
        }
    }

    public static void w(String tag, String msg) {
        if (StringUtil.isEmpty(msg)) {
            return;
        }
    }
}
