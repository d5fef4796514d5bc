/*
 * Receives JPush wake callbacks and only passes them on to the base receiver.
 */
package com.belvovex.receiver;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

public class JPushWakedResultReceiver extends WakedResultReceiver {

    @Override
    public void onWake(Context context, int wakeType) {
        super.onWake(context, wakeType);
    }
}
