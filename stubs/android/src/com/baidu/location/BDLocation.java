// 替身：百度定位 SDK 的 com.baidu.location.BDLocation（百度地图/定位 SDK 不在可用的仓库中）。
// 位置来自 Android LocationManager（设备给出的经纬度，不做坐标转换），地址来自 Android Geocoder。
package com.baidu.location;

/**
 * 一次定位结果。locType：61 GPS 定位成功，161 网络定位成功，62 无法获取有效位置，167 定位开关关闭或无定位权限。
 */
public class BDLocation {

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    /**
     * This constructor is package-private, so only LocationClient builds results in this stub; the
     * Baidu SDK's BDLocation can also be built and set from outside.
     */
    BDLocation(int locType, double latitude, double longitude, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * 地址；没有地址时为 null
     */
    public String getAddrStr() {
        return addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", latitude=" + latitude + ", longitude=" + longitude
                + ", addrStr='" + addrStr + "'}";
    }
}
