// 替身：百度定位 SDK 的 com.baidu.location.LocationClientOption（百度地图/定位 SDK 不在可用的仓库中）。
// 替身用到的选项：isNeedAddress（是否用 Geocoder 取地址）、openGps（是否使用 GPS 定位源）。
// 其余选项只为兼容调用而接收：定位模式、坐标类型（不做坐标转换）、scanSpan（每次 start 都只定位一次）、位置描述、设备方向。
package com.baidu.location;

public class LocationClientOption {

    /**
     * 定位模式
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    /**
     * Both start true here, while the real SDK defaults address lookup and GPS to off.
     */
    boolean isNeedAddress = true;
    boolean openGps = true;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
