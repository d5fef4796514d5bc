// 替身：萤石开放平台 SDK（EZVIZ Open SDK）的 com.videogo.openapi.EzvizAPI（该 SDK 不在可用的仓库中）。
package com.videogo.openapi;

public class EzvizAPI {

    private static final EzvizAPI INSTANCE = new EzvizAPI();

    private EzvizAPI() {
    }

    public static EzvizAPI getInstance() {
        return INSTANCE;
    }

    /**
     * 按播放地址创建播放器，从不返回 null
     *
     * @param url 形如 ezopen://open.ys7.com/{设备序列号}/{通道号}.live（回放 .rec）
     */
    public EZPlayer createPlayerWithUrl(String url) {
        return new EZPlayer(url);
    }
}
