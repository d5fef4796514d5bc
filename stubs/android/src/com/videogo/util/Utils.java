// 替身：萤石开放平台 SDK（EZVIZ Open SDK）的 com.videogo.util.Utils（该 SDK 不在可用的仓库中）。
package com.videogo.util;

import android.content.Context;

public class Utils {

    private Utils() {
    }

    /**
     * 错误提示：给定的文字后面带上错误码，例如 "播放失败(20002)"
     */
    public static String getErrorTip(Context context, int stringResId, int errorCode) {
        return context.getString(stringResId) + "(" + errorCode + ")";
    }
}
