package com.belvovex.common;

/**
 * Called for each step while the countdown has not yet finished.
 */
public interface OnCountDownListener {

    /**
     * 未完成时回调
     *
     * @param count
     */
    void onCountDown(int count);

}
