/*
 * Runs a caller-sized countdown in one-second steps, reporting the remaining seconds and then the
 * end through two optional callbacks.
 */
package com.belvovex.thread;

import android.os.CountDownTimer;

import com.belvovex.common.OnCountDownListener;
import com.belvovex.common.OnCountFinishListener;

public class SixtyTimer extends CountDownTimer {


    private final OnCountDownListener countDownListener;
    private final OnCountFinishListener finishListener;

    public SixtyTimer(long millisInFuture,OnCountDownListener countDownListener, OnCountFinishListener finishListener) {
        // The step is always 1000 ms, so onTick fires about once a second.
        super(millisInFuture, 1000);
        this.countDownListener = countDownListener;
        this.finishListener = finishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        if (countDownListener != null) {
            // The remainder is truncated to whole seconds: 1500 ms left reports 1.
            countDownListener.onCountDown(((int) millisUntilFinished) / 1000);
        }
    }

    @Override
    public void onFinish() {
        // This is guarded like onTick, so a timer built without a finish listener ends silently.
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }
}
