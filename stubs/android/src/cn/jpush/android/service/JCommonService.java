// 替身：JPush Android SDK 的 cn.jpush.android.service.JCommonService（极光推送不在可用的仓库中）。
// 一个不可绑定、不做任何事的普通 Service，供 JPushService 继承并在清单中声明。
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
