/*
 * Rebuilds every outgoing request with the same method, body, headers and URL, and adds three
 * headers: an AJAX marker, the platform http.agent User-Agent, and a Bearer Authorization header
 * built from the stored token.
 */
package com.belvovex.reponsitory;

import com.belvovex.common.UserInfoTag;
import com.belvovex.util.SharedParamsUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());
        builder.headers(request.headers());
        String userAgent = System.getProperty("http.agent");
        builder.addHeader("X-Requested-With", "XMLHttpRequest");
        // When the http.agent property is absent, an empty User-Agent is sent, because OkHttp
        // rejects a null header value.
        builder.addHeader("User-Agent", userAgent == null ? "" : userAgent);
        String token = SharedParamsUtil.getInstance().getStr(UserInfoTag.TOKEN);
        builder.addHeader("Authorization", "Bearer " + token);
        builder.url(request.url());
        return chain.proceed(builder.build());
    }
}
