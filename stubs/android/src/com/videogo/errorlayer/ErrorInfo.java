// 替身：萤石开放平台 SDK（EZVIZ Open SDK）的 com.videogo.errorlayer.ErrorInfo（该 SDK 不在可用的仓库中）。
package com.videogo.errorlayer;

/**
 * 播放失败消息（msg.obj）里携带的错误信息。
 */
public class ErrorInfo {

    public int errorCode;

    public ErrorInfo(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + "}";
    }
}
