/*
 * Declares the calls that every presenter may make on its screen: toasts from text or from a
 * string resource, progress start and stop, refresh start and stop, and error handling. It also
 * holds six shared string constants used as request parameter keys, matched by their exact values.
 */
package com.belvovex.base;

/**
 * 基础View
 */
public interface BaseView {
    /****************************************
     * 请求参数
     ****************************************/
    String KEY_PARAMS_1 = "key_params_1";
    String KEY_PARAMS_2 = "key_params_2";
    String KEY_PARAMS_3 = "kay_params_3";
    String KEY_PARAMS_4 = "kay_params_4";
    String KEY_PARAMS_5 = "kay_params_5";
    String KEY_PARAMS_6 = "kay_params_6";

    /**
     * Toast String
     */
    void showToast(String msg);

    /**
     * Toast ResId
     */
    void showToast(int resId);

    /**
     * notice stop progress
     */
    void stopProgress();

    /**
     * 通用的加载转圈
     */
    void startProgress();

    /**
     * 通用的结束刷新
     */
    void stopRefresh();

    /**
     * 通过判断错误的返回值去完成相应的业务操作
     */
    void dealError(Throwable e);

    /**
     * 无需提醒操作
     */
    void noneRequestDell();

    /**
     * 通用的开始刷新
     */
    void startRefresh();
}
