/*
 * Callback for a finished countdown; it takes no arguments.
 */
package com.belvovex.common;

public interface OnCountFinishListener {

    /**
     * 成功回调
     */
    void onFinish();

}
