/*
 * Declares a Retrofit POST endpoint that sends an app key and secret as query parameters and emits
 * a string map wrapped in BasicResult.
 */
package com.belvovex.reponsitory.api;

import com.belvovex.reponsitory.BasicResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EzService {

    /**
     * 获取access_token和过期时间
     */
    @POST("lapp/token/get")
    Observable<BasicResult<Map<String, String>>> getToken(@Query("appKey") String appKey,@Query("appSecret") String appSecret);
}
