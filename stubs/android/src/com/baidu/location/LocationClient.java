// 替身：百度定位 SDK 的 com.baidu.location.LocationClient（百度地图/定位 SDK 不在可用的仓库中）。
//
// 设备定位替身：每次 start() 在后台线程取一次位置，再在主线程回调一次 onReceiveLocation。
// 位置：Android LocationManager 中已开启的定位源（openGps=false 时不用 GPS）里最新的 last known location，
//       经纬度按设备给出的原值（不转换为 bd09ll）；GPS 源 locType=61，其他源 161。
// 地址：isNeedAddress 时由 Android Geocoder 反查（取第一条结果的第一行地址，没有则拼接省市区街道），查不到为 null。
// 失败：没有定位权限或没有开启的定位源 → locType 167，随后 onLocDiagnosticMessage(167, 8, …)；
//       有定位源但没有任何位置 → locType 62，随后 onLocDiagnosticMessage(62, 4, …)。
// stop() 之后尚未送达的结果被丢弃；同一监听重复注册只回调一次。
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    /**
     * 每次 start/stop 加一，送达时不一致说明结果已过期
     */
    private volatile int session;
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Returns fixed text here, where the Baidu SDK reports its own version.
     */
    public String getVersion() {
        return "stand-in";
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 开始一次定位；上一次还没有结果时不重复发起
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        final int current = ++session;
        final boolean needAddress = option.isNeedAddress;
        final boolean openGps = option.openGps;
        // Each start gives one result, and only isNeedAddress and openGps are read from the
        // option; the Baidu SDK keeps locating at the option's scan interval when one is set.
        new Thread(() -> {
            BDLocation location = locate(needAddress, openGps);
            mainHandler.post(() -> deliver(current, location));
        }, "LocationClient").start();
    }

    public void stop() {
        started = false;
        session++;
    }

    private void deliver(int current, BDLocation location) {
        if (current != session) {
            return;
        }
        started = false;
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
        int locType = location.getLocType();
        if (locType == 62 || locType == 167) {
            int diagnosticType = locType == 62 ? 4 : 8;
            String message = locType == 62 ? "无法获取任何有效定位依据" : "定位开关未打开或没有定位权限";
            for (BDAbstractLocationListener listener : listeners) {
                listener.onLocDiagnosticMessage(locType, diagnosticType, message);
            }
        }
    }

    /**
     * 后台线程：取位置与地址
     */
    private BDLocation locate(boolean needAddress, boolean openGps) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new BDLocation(167, 0, 0, null);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new BDLocation(167, 0, 0, null);
        }
        List<String> providers = new ArrayList<>(manager.getProviders(true));
        if (!openGps) {
            providers.remove(LocationManager.GPS_PROVIDER);
        }
        if (providers.isEmpty()) {
            return new BDLocation(167, 0, 0, null);
        }
        Location best = null;
        try {
            for (String provider : providers) {
                // Only cached fixes are read and no new fix is requested, whereas the Baidu SDK
                // actively locates the device.
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            return new BDLocation(167, 0, 0, null);
        }
        if (best == null) {
            return new BDLocation(62, 0, 0, null);
        }
        String address = needAddress ? findAddress(best.getLatitude(), best.getLongitude()) : null;
        int locType = LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? 61 : 161;
        return new BDLocation(locType, best.getLatitude(), best.getLongitude(), address);
    }

    private String findAddress(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            return null;
        }
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        Address address = addresses.get(0);
        if (address.getMaxAddressLineIndex() >= 0) {
            return address.getAddressLine(0);
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality(),
                address.getThoroughfare(), address.getSubThoroughfare()}) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.length() > 0 ? sb.toString() : null;
    }
}
