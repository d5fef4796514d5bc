// 替身：萤石开放平台 SDK（EZVIZ Open SDK）的 com.videogo.openapi.EZOpenSDK（该 SDK 不在可用的仓库中）。
// 只记下初始化时给的 Application（播放器用它读取开放平台接口地址 R.string.ez_open_url）和 accessToken。
package com.videogo.openapi;

import android.app.Application;

public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private static volatile Application application;
    private static volatile String accessToken;

    private EZOpenSDK() {
    }

    /**
     * 替身没有 SDK 日志，调用无效果
     */
    public static void showSDKLog(boolean show) {
    }

    /**
     * 替身不走 P2P，调用无效果
     */
    public static void enableP2P(boolean enable) {
    }

    /**
     * 初始化：记下 Application，appKey 在替身里不用（取 token 由应用自己调用 lapp/token/get）
     */
    public static boolean initLib(Application app, String appKey) {
        application = app;
        // This is always true and nothing is checked, while the SDK reports a failed
        // initialization through this result.
        return true;
    }

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    /**
     * 设置开放平台的 accessToken，播放器查询设备时带上它
     */
    public void setAccessToken(String token) {
        accessToken = token;
    }

    static Application getApplication() {
        return application;
    }

    static String getAccessToken() {
        return accessToken;
    }
}
