// 替身：百度地图 SDK 的 com.baidu.mapapi.SDKInitializer（百度地图/定位 SDK 不在可用的仓库中）。
// 替身里没有地图组件，初始化与坐标类型设置都没有需要做的事。
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
