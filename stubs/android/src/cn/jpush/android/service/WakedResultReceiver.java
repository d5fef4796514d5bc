// 替身：JPush Android SDK 的 cn.jpush.android.service.WakedResultReceiver（极光推送不在可用的仓库中）。
// 收到清单中注册的广播（action "cn.jpush.android.intent.WakedReceiver"）时调用 onWake，
// 唤醒类型取自 int extra "wake_type"（缺省 0）。
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {

    public static final String EXTRA_WAKE_TYPE = "wake_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(context, intent.getIntExtra(EXTRA_WAKE_TYPE, 0));
    }

    /**
     * 被唤醒回调，基类不做任何事
     */
    public void onWake(Context context, int wakeType) {
    }
}
