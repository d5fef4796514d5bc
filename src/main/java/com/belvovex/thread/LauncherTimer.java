/*
 * Counts down a caller-given duration, reporting whole seconds left to one optional listener on
 * each tick and completion to another.
 */
package com.belvovex.thread;

import android.os.CountDownTimer;

import com.belvovex.common.OnCountDownListener;
import com.belvovex.common.OnCountFinishListener;

public class LauncherTimer extends CountDownTimer {

    private final OnCountDownListener countDownListener;
    private final OnCountFinishListener finishListener;

    public LauncherTimer(long millisInFuture, OnCountDownListener countDownListener, OnCountFinishListener finishListener) {
        // The tick interval is fixed at 1000 ms, whatever the duration.
        super(millisInFuture, 1000);
        this.countDownListener = countDownListener;
        this.finishListener = finishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Either listener may be null; a null one is skipped.
        if (countDownListener != null) {
            // Integer division floors the value, so 4999 ms left reports 4.
            countDownListener.onCountDown(((int) millisUntilFinished) / 1000);
        }
    }

    @Override
    public void onFinish() {
        if (finishListener != null) {
            finishListener.onFinish();
        }

    }
}
