/*
 * Gives access, through the single INSTANCE, to a lazily built HTTP stack for two backends.
 * getMainService and getEzService each create their Retrofit service on the first call and bind it
 * to an OkHttpClient that is built once and then reused. The main client adds logging,
 * CommonInterceptor headers and CacheControlInterceptor, with 8-second timeouts. The Ez client
 * adds only logging, with 5-second timeouts. Both parse JSON with NetUtil.gson, return RxJava2
 * types and share one disk cache. On Android N and later, each client checks TLS through a
 * MineX509 wrapped by getSSLFactory.
 */
package com.belvovex.reponsitory;

import android.os.Build;

import com.belvovex.Config;
import com.belvovex.MineApplication;
import com.belvovex.reponsitory.api.EzService;
import com.belvovex.reponsitory.api.MainService;
import com.belvovex.util.Logger;
import com.belvovex.util.NetUtil;

import java.io.File;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkManager {

    public static final NetworkManager INSTANCE = new NetworkManager();
    private OkHttpClient mOkHttpClient;
    private OkHttpClient mEzClient;
    private Cache mCache;
    private MainService mMainService;
    private EzService mEzService;

    private NetworkManager() {
    }

    private OkHttpClient getOkHttpClient() {
        // Application interceptors run in the order they are added, so this logger sees each
        // request before CommonInterceptor adds its headers.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(s -> Logger.d("Retrofit", s));
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder;
            // Below API 24 no socket factory is set, so OkHttp keeps its default TLS setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                X509TrustManager manager = new MineX509();
                builder = new OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .addInterceptor(new CommonInterceptor())
                        .sslSocketFactory(getSSLFactory(manager), manager)
                        .addInterceptor(new CacheControlInterceptor())
                        .connectTimeout(8, TimeUnit.SECONDS)
                        .readTimeout(8, TimeUnit.SECONDS)
                        .cache(getCache());
            } else {
                builder = new OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .addInterceptor(new CommonInterceptor())
                        .addInterceptor(new CacheControlInterceptor())
                        .connectTimeout(8, TimeUnit.SECONDS)
                        .readTimeout(8, TimeUnit.SECONDS)
                        .cache(getCache());
            }
            // Proxy.NO_PROXY makes the client connect directly, ignoring any system proxy setting.
            builder.proxy(Proxy.NO_PROXY);
            mOkHttpClient = builder.build();
            return mOkHttpClient;
        } else {
            return mOkHttpClient;
        }
    }

    /**
     * Responses are cached under cacheDir/DTZL, capped at 100 * 1024 * 1024 = 104,857,600 bytes;
     * both clients share this one cache, as one directory takes only one.
     */
    private Cache getCache() {
        if (mCache == null) {
            // MineApplication.getApplication() must be available before the first client is built,
            // because the cache directory comes from its context.
            File httpCacheDirectory = new File(MineApplication.getApplication().getCacheDir(), "DTZL");
            //设置缓存 100M
            long cacheSize = 100 * 1024 * 1024;
            mCache = new Cache(httpCacheDirectory, cacheSize);
        }
        return mCache;
    }

    /**
     * Builds a new Retrofit on each call; this runs only while mMainService is still null, because
     * getMainService keeps the service it creates.
     */
    private Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Config.getUrl())
                .addConverterFactory(GsonConverterFactory.create(NetUtil.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient())
                .build();
    }

    public MainService getMainService() {
        if (mMainService == null) {
            mMainService = getRetrofit().create(MainService.class);
        }
        return mMainService;
    }

    /**
     * Same pattern as getRetrofit, for the Ez base URL and the shorter-timeout client.
     */
    private Retrofit getEzRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Config.getEzUrl())
                .addConverterFactory(GsonConverterFactory.create(NetUtil.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getEzClient())
                .build();
    }

    private OkHttpClient getEzClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(s -> Logger.d("EzApi", s));
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        if (mEzClient == null) {
            OkHttpClient.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                X509TrustManager manager = new MineX509();
                // Without CommonInterceptor, Ez requests get no Authorization or X-Requested-With
                // header from this class.
                builder = new OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .sslSocketFactory(getSSLFactory(manager), manager)
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(5, TimeUnit.SECONDS)
                        .cache(getCache());
            } else {
                builder = new OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(5, TimeUnit.SECONDS)
                        .cache(getCache());
            }
            builder.proxy(Proxy.NO_PROXY);
            mEzClient = builder.build();
        }
        return mEzClient;
    }

    public EzService getEzService() {
        if (mEzService == null) {
            mEzService = getEzRetrofit().create(EzService.class);
        }
        return mEzService;
    }

    /**
     * Builds an SSLContext whose only trust manager is the one passed in, so the handshake is
     * checked by that manager. If the protocol is unavailable or init fails, the error is logged
     * and a MineFactory instance is returned instead.
     */
    private SSLSocketFactory getSSLFactory(X509TrustManager manager) {
        TrustManager[] managers = new TrustManager[]{manager};
        try {
            SSLContext context = SSLContext.getInstance("SSL");
            context.init(null, managers, new SecureRandom());
            return context.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Logger.e(e);
            return new MineFactory();
        }
    }


}
