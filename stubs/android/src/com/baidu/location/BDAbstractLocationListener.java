// 替身：百度定位 SDK 的 com.baidu.location.BDAbstractLocationListener（百度地图/定位 SDK 不在可用的仓库中）。
package com.baidu.location;

/**
 * 定位监听。回调都在主线程。
 */
public abstract class BDAbstractLocationListener {

    /**
     * 每次 start 回调一次定位结果
     */
    public abstract void onReceiveLocation(BDLocation location);

    /**
     * 定位失败时在 onReceiveLocation 之后回调诊断信息：
     * (62, 4) 没有任何可用的位置；(167, 8) 定位开关关闭或没有定位权限
     */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
