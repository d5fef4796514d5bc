// 替身：萤石开放平台 SDK（EZVIZ Open SDK）的 com.videogo.openapi.EZPlayer（该 SDK 不在可用的仓库中）。
//
// 视频设备替身，不解码任何画面、不出声音。开始播放时在后台线程向开放平台接口（应用字符串资源 ez_open_url，
// 由 EZOpenSDK.initLib 给的 Application 读取）查询播放地址里的设备：
//   POST {ez_open_url}lapp/device/info   表单参数 accessToken（EZOpenSDK.getInstance().setAccessToken 给的值，未设置为空串）、
//                                         deviceSerial（播放地址路径的第一段，如 ezopen://open.ys7.com/C123/1.live → C123）
//   应答 JSON {"code":"200","msg":…,"data":{…}}：code "200" 表示设备存在且可播放。
// 结果经 setHandler 给的 Handler 在其线程上送达（msg.what / msg.obj）：
//   实时预览成功 100, 125, 126, 127, 102；失败 103 + ErrorInfo
//   录像回放成功 100, 217, 218, 219, 205；失败 206 + ErrorInfo（开始时间不早于结束时间时直接 206 + 395402）
//   错误码：code "10002"（accessToken 无效）→ 400902；"20002"（设备不存在）→ 400901；其他数字 code 原样；
//   连不上接口、HTTP 非 200、应答不是 JSON、未 initLib → 99991。
// stop/pause/release 之后，尚未送达的消息被丢弃。getStreamFlow 为从开放平台收到的累计字节数。
package com.videogo.openapi;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class EZPlayer {

    /**
     * 连不上开放平台（替身自定的错误码）
     */
    private static final int ERROR_NETWORK = 99991;

    private static final int[] REALPLAY_SUCCESS = {100, 125, 126, 127, 102};
    private static final int REALPLAY_FAIL = 103;
    private static final int[] PLAYBACK_SUCCESS = {100, 217, 218, 219, 205};
    private static final int PLAYBACK_FAIL = 206;

    private final String url;
    private final AtomicLong streamFlow = new AtomicLong();
    private volatile Handler handler;
    /**
     * 每次开始/停止加一，送达时不一致说明消息已过期
     */
    private volatile int session;
    private volatile boolean released;

    EZPlayer(String url) {
        this.url = url;
    }

    public boolean setHandler(Handler handler) {
        this.handler = handler;
        return true;
    }

    /**
     * 不解码画面，所以不往 surface 上画任何东西
     */
    public boolean setSurfaceHold(SurfaceHolder holder) {
        return true;
    }

    public boolean startRealPlay() {
        return start(REALPLAY_SUCCESS, REALPLAY_FAIL);
    }

    public boolean stopRealPlay() {
        session++;
        return true;
    }

    public boolean startPlayback(Calendar startTime, Calendar endTime) {
        if (startTime == null || endTime == null || !endTime.after(startTime)) {
            if (!released) {
                post(handler, ++session, PLAYBACK_FAIL, new ErrorInfo(395402));
            }
            return false;
        }
        return start(PLAYBACK_SUCCESS, PLAYBACK_FAIL);
    }

    public boolean pausePlayback() {
        session++;
        return true;
    }

    public boolean stopPlayback() {
        session++;
        return true;
    }

    /**
     * 没有声音可播，只返回成功
     */
    public boolean openSound() {
        return true;
    }

    public boolean closeSound() {
        return true;
    }

    /**
     * Sums only the bytes of device-lookup replies, so it stops growing once playback has started;
     * in the EZVIZ SDK it reports the video stream traffic received.
     */
    public long getStreamFlow() {
        return streamFlow.get();
    }

    public void release() {
        released = true;
        session++;
        handler = null;
    }

    private boolean start(final int[] successCodes, final int failCode) {
        if (released) {
            return false;
        }
        final int current = ++session;
        final Handler target = handler;
        new Thread(() -> {
            int errorCode = queryDevice();
            if (errorCode == 0) {
                for (int what : successCodes) {
                    post(target, current, what, null);
                }
            } else {
                post(target, current, failCode, new ErrorInfo(errorCode));
            }
        }, "EZPlayer").start();
        return true;
    }

    /**
     * 经 Handler 送达；送达时播放器已停止或释放则丢弃
     */
    private void post(final Handler target, final int current, final int what, final Object obj) {
        if (target == null) {
            return;
        }
        target.post(() -> {
            if (current == session && !released) {
                target.dispatchMessage(Message.obtain(target, what, obj));
            }
        });
    }

    /**
     * 后台线程：向开放平台查询设备，返回 0 表示可以播放，否则为错误码
     */
    private int queryDevice() {
        Application app = EZOpenSDK.getApplication();
        if (app == null) {
            return ERROR_NETWORK;
        }
        int resId = app.getResources().getIdentifier("ez_open_url", "string", app.getPackageName());
        if (resId == 0) {
            return ERROR_NETWORK;
        }
        String token = EZOpenSDK.getAccessToken();
        HttpURLConnection connection = null;
        try {
            String body = "accessToken=" + URLEncoder.encode(token == null ? "" : token, "UTF-8")
                    + "&deviceSerial=" + URLEncoder.encode(deviceSerial(), "UTF-8");
            connection = (HttpURLConnection) new URL(app.getString(resId) + "lapp/device/info").openConnection(Proxy.NO_PROXY);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return ERROR_NETWORK;
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    response.write(buffer, 0, n);
                    streamFlow.addAndGet(n);
                }
            }
            String code = new JSONObject(new String(response.toByteArray(), StandardCharsets.UTF_8)).optString("code");
            switch (code) {
                case "200":
                    return 0;
                case "10002":
                    return 400902;
                case "20002":
                    return 400901;
                default:
                    try {
                        int errorCode = Integer.parseInt(code);
                        return errorCode != 0 ? errorCode : ERROR_NETWORK;
                    } catch (NumberFormatException e) {
                        return ERROR_NETWORK;
                    }
            }
        } catch (IOException | JSONException e) {
            return ERROR_NETWORK;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 播放地址路径的第一段
     */
    private String deviceSerial() {
        List<String> segments = Uri.parse(url == null ? "" : url).getPathSegments();
        return segments.isEmpty() ? "" : segments.get(0);
    }
}
