/*
 * Wraps one shared LocationClient to take single position fixes and reports them through one
 * OnLocationListener. Callers run init(), optionally attach a listener with setListener(), then
 * call startLocation(). The client then calls back onReceiveLocation or onLocDiagnosticMessage,
 * and both of them stop the client as part of reporting. Fixes and the map SDK both use BD09LL
 * coordinates.
 */
package com.belvovex.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.belvovex.MineApplication;
import com.belvovex.common.OnLocationListener;

public class LocationUtil extends BDAbstractLocationListener {
    private static final String TAG = "LocationUtil";
    private static LocationUtil instance = null;
    private final LocationClient client;
    /**
     * Only one listener is held, and setListener replaces the previous one. Every callback checks
     * it for null, so the class also runs with no listener.
     */
    private OnLocationListener listener;

    private LocationUtil() {
        // Built on the application context, so the long-lived singleton holds no activity.
        client = new LocationClient(MineApplication.getApplication());
    }

    public static LocationUtil getInstance() {
        if (null == instance) {
            synchronized (LocationUtil.class) {
                if (instance == null) {
                    instance = new LocationUtil();
                }
            }
        }

        return instance;
    }

    /**
     * Returns this so calls can be chained, e.g. getInstance().setListener(l).startLocation().
     */
    public LocationUtil setListener(OnLocationListener listener) {
        this.listener = listener;

        return this;
    }

    /**
     * Must run before startLocation(), because the scan span of 0 set here is what makes each
     * start deliver a single fix.
     */
    public void init() {
        //定位参数配置
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；

        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次

        option.setIsNeedAddress(true);//可选，设置是否需要地址信息

        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置描述信息

        option.setNeedDeviceDirect(false);//可选，设置是否需要设备方向

        option.setOpenGps(true);//可选，设置是否使用gps

        if (null != client) {
            client.setLocOption(option);
            Logger.d(TAG, "百度地图版本号>>>>>>>>>>>>>>>>" + client.getVersion());
        }

        // Setting the map SDK to BD09LL matches the "bd09ll" type requested from the client above,
        // so fixes and map components share one coordinate type.
        SDKInitializer.initialize(MineApplication.getApplication());
        SDKInitializer.setCoordType(CoordType.BD09LL); //所有该组件接口坐标类型均将修改
    }

    public void startLocation() {
        if (null != client) {
            client.registerLocationListener(this);//注册监听函数
            client.start();
        }

        // Fires as soon as start() is requested, before any fix arrives.
        if (listener != null) {
            listener.onLocationStart();
        }
    }

    public void stopLocation() {
        if (null != client) {
            client.stop();
        }

        if (listener != null) {
            listener.onLocationStop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Each start delivers one fix, so the client is stopped at once, and the listener sees
        // onLocationStop before onLocationSuccess.
        stopLocation();
        if (location != null) {
            // A code in the list below gets no callback from this method at all. Any other code,
            // including ones not listed, is reported as a success.
            int errorCode = location.getLocType();
            Logger.d(TAG, location.toString());

            //屏蔽定位失败类型，只回调定位成功的结果
            if (errorCode == 167
                    || errorCode == 67
                    || errorCode == 62
                    || errorCode == 63
                    || errorCode == 68
                    || errorCode == 162
                    || errorCode == 505) {
            } else {
                if (listener != null) {
                    listener.onLocationSuccess(location);
                }
            }
        } else {
            // A null location is the only case where this method reports an error.
            if (listener != null) {
                listener.onLocationError("由于某些未知原因，定位失败");
            }
        }
    }

    /**
     * Turns the SDK's error code and vendor code into a message, sends it through onLocationError,
     * then stops the client. An unmatched vendor code under a known error code, or an unknown
     * error code, falls back to the generic text. For example, 161 with vendorCode 2 gives the
     * Wi-Fi hint, while 161 with vendorCode 3 gives the generic text.
     */
    @Override
    public void onLocDiagnosticMessage(int errorCode, int vendorCode, String message) {
        super.onLocDiagnosticMessage(errorCode, vendorCode, message);

        // This starting text survives only for errorCode 62 with vendorCode 9, whose branch
        // assigns nothing. Every other path overwrites it.
        String errorMsg = "定位失败，无法获取任何有效定位依据";
        if (errorCode == 161) {
            if (vendorCode == 1) {
                errorMsg = "网络定位成功，没有开启GPS，建议打开GPS会更好";
            } else
            if (vendorCode == 2) {
                errorMsg = "网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好";
            } else {
                errorMsg = "由于某些未知原因，定位失败";
            }

        } else
        if (errorCode == 67) {
            if (vendorCode == 3) {
                errorMsg = "定位失败，请您检查您的网络状态";
            } else {
                errorMsg = "由于某些未知原因，定位失败";
            }

        } else
        if (errorCode == 62) {
            if (vendorCode == 4) {
                errorMsg = "定位失败，无法获取任何有效定位依据";
            } else
            if (vendorCode == 5) {
                errorMsg = "定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位";
            } else
            if (vendorCode == 6) {
                errorMsg = "定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试";
            } else
            if (vendorCode == 7) {
                errorMsg = "定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试";
            } else
            if (vendorCode == 9) {
            } else {
                errorMsg = "由于某些未知原因，定位失败";
            }
        } else
        if (errorCode == 167) {
            if (vendorCode == 8) {
                errorMsg = "定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限";
            } else {
                errorMsg = "由于某些未知原因，定位失败";
            }

        } else {
            errorMsg = "由于某些未知原因，定位失败";
        }

        // The 161 texts, which say network location succeeded, are still delivered through
        // onLocationError.
        if (listener != null) {
            listener.onLocationError(errorMsg);
        }

        // Stopping last makes onLocationStop follow onLocationError here, the reverse of the order
        // in onReceiveLocation.
        stopLocation();
    }

}
