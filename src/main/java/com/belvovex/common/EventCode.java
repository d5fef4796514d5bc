/*
 * Integer event codes 0x0100 to 0x0103 for refreshes, closing a popup and signing results.
 */
package com.belvovex.common;

public class EventCode {

    /**
     * 刷新工单
     */
    public static final int REFRESH_REPAIR = 0x0100;
    /**
     * 关闭弹窗
     */
    public static final int CLOSE_SELECT = 0x0101;

    /**
     * 刷新安全检查列表
     */
    public static final int REFRESH_SAFETY = 0x0102;

    /**
     * 签名结果回调
     */
    public static final int SIGN_RESULT = 0x0103;
}
