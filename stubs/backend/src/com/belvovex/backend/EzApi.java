/*
 * 后台替身：代替萤石开放平台（open.ys7.com/api/）的两个接口，路径前缀 /ez/api/：
 *  POST lapp/token/get   参数 appKey、appSecret（查询串或表单）；appKey 须是种子 ezApps 中配置的（App 用 "YOUR_EZVIZ_APP_KEY"），
 *                        给出 appSecret 时还须与配置一致。应答 {code,msg,data:{accessToken,expireTime}}，令牌 7 天有效。
 *  POST lapp/device/info 参数 accessToken、deviceSerial（EZPlayer 替身播放前查询设备）；令牌无效 code 10002，
 *                        设备（种子 cameras 的 serial）不存在 code 20002，否则 code 200 与设备信息。
 */
package com.belvovex.backend;

import static com.belvovex.backend.Http.obj;
import static com.belvovex.backend.Store.s;

import com.belvovex.backend.Http.Reply;
import com.belvovex.backend.Http.Req;
import com.google.gson.JsonObject;

final class EzApi {

    private static final long TOKEN_TTL = 7 * Store.DAY;

    private final Store db;

    EzApi(Store db) {
        this.db = db;
    }

    Reply handle(Req q, String sub) {
        if ("POST".equals(q.method) && "lapp/token/get".equals(sub)) return token(q);
        if ("POST".equals(q.method) && "lapp/device/info".equals(sub)) return device(q);
        return Reply.json(404, Reply.envelope(404, "接口不存在：" + q.method + " /ez/api/" + sub));
    }

    private Reply token(Req q) {
        JsonObject app = Store.find(db.ezApps, "appKey", q.p("appKey"));
        if (app == null) return Reply.fail(10017, "appKey不存在");
        // A request that gives an appKey but no appSecret still gets a token here, unlike the
        // Ezviz open platform, which requires appSecret alongside appKey.
        if (q.p("appSecret") != null && s(app, "appSecret") != null && !q.p("appSecret").equals(s(app, "appSecret"))) {
            return Reply.fail(10030, "appKey和appSecret不匹配");
        }
        String token = "at." + Store.newToken();
        long expire = Store.now() + TOKEN_TTL;
        db.ezTokens.put(token, expire);
        return Reply.ok(obj("accessToken", token, "expireTime", expire));
    }

    private Reply device(Req q) {
        Long expire = q.p("accessToken") == null ? null : db.ezTokens.get(q.p("accessToken"));
        if (expire == null || expire < Store.now()) return Reply.fail(10002, "accessToken异常或过期");
        JsonObject camera = db.cameraBySerial(q.p("deviceSerial"));
        if (camera == null) return Reply.fail(20002, "设备不存在");
        // The status is always 1 (online) in this stub, whereas the Ezviz device info call reports
        // the device's actual online state.
        return Reply.ok(obj("deviceSerial", s(camera, "serial"), "deviceName", s(camera, "name"),
                "channelNo", (int) Store.l(camera, "channel", 1), "status", 1));
    }
}
