/*
 * Checks how NetUtil turns failures into the text shown to users: envelope errors from the live
 * API, and built HTTP, parse and connection errors.
 */
package com.belvovex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.belvovex.AppTest;
import com.belvovex.reponsitory.ApiException;
import com.belvovex.reponsitory.NetworkManager;
import com.google.gson.JsonParseException;

import org.junit.Test;

import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class NetUtilTest extends AppTest {

    /** 信封 code 200 取出 data；其他 code 变成 ApiException，界面显示后台的 msg */
    @Test
    public void envelopeResultOrServerMessage() {
        // applyValidate hands on the data of a code 200 envelope, here the version string.
        assertEquals("2.1.4", NetworkManager.INSTANCE.getMainService().checkVersion("Android")
                .compose(RxUtil.applyValidate()).blockingFirst());
        try {
            NetworkManager.INSTANCE.getMainService().userInfo("u-admin").compose(RxUtil.applyValidate()).blockingFirst();
            // fail throws an AssertionError, not an ApiException, so it escapes the catch and ends
            // the test.
            fail();
        } catch (ApiException e) {
            assertEquals(400, e.getCode());
            assertEquals("未登录或登录已过期", NetUtil.getErrorMessage(e));
        }
    }

    /** 界面显示的其他错误文字：HTTP 500/404、解析错误、无网络 */
    @Test
    public void errorMessagesByFailure() {
        assertEquals("服务器内部错误", NetUtil.getErrorMessage(httpError(500)));
        assertEquals("请求地址不存在", NetUtil.getErrorMessage(httpError(404)));
        // 401 has no text of its own and gets the generic one.
        assertEquals("未知错误", NetUtil.getErrorMessage(httpError(401)));
        assertEquals("数据解析错误", NetUtil.getErrorMessage(new JsonParseException("bad")));
        assertEquals("网络不可用，请检查网络", NetUtil.getErrorMessage(new ConnectException()));
        assertEquals("网络不可用，请检查网络", NetUtil.getErrorMessage(new UnknownHostException()));
    }

    private static HttpException httpError(int code) {
        // An error response with an empty body and no media type is enough to build the exception.
        return new HttpException(Response.error(code, ResponseBody.create("", null)));
    }
}
