/*
 * OkHttp interceptor that, for GET requests made while the device reports no connection, first
 * asks the chain for a cached response only. If the cache has nothing it closes that response and
 * sends the original request on, so the network layer reports the failure. Connectivity is read
 * from the application-wide ConnectivityManager on every call.
 */
package com.belvovex.reponsitory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belvovex.MineApplication;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存控制：无网络时 GET 请求先读本地缓存，缓存没有时仍走网络（由网络层报出无网络的异常）
 */
public class CacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only GET requests are served from cache; other methods always go straight to the
        // network, connected or not.
        if ("GET".equals(request.method()) && !isNetworkConnected()) {
            Request cacheRequest = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            // FORCE_CACHE makes OkHttp answer only from its cache, and it returns a synthetic 504
            // response when nothing usable is cached.
            Response cacheResponse = chain.proceed(cacheRequest);
            // 504 表示缓存中没有可用的数据
            if (cacheResponse.code() != 504) {
                return cacheResponse;
            }
            // The unused 504 response is closed before proceeding again, so its resources are
            // released before a second response is requested.
            cacheResponse.close();
        }
        return chain.proceed(request);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) MineApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // If the service is unavailable the device is treated as connected, so requests take
            // the normal network path.
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
