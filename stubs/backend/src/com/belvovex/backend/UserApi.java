/*
 * 后台替身：代替真实后台的版本检查、注册 / 登录 / 找回密码、用户信息接口
 * （app/version/select、auth、auth/code、auth/reg、auth/debug/code、auth/forget、GET/PUT user、user/member）。
 */
package com.belvovex.backend;

import static com.belvovex.backend.Http.obj;
import static com.belvovex.backend.Store.empty;
import static com.belvovex.backend.Store.s;

import com.belvovex.backend.Http.Reply;
import com.belvovex.backend.Http.Req;
import com.google.gson.JsonObject;

final class UserApi {

    private final Store db;

    UserApi(Store db) {
        this.db = db;
    }

    void register(BackendServer.Routes r) {
        r.pub("GET app/version/select", this::version);
        r.pub("POST auth/code", q -> sendCode(q, "注册"));
        r.pub("POST auth/debug/code", q -> sendCode(q, "找回密码"));
        r.pub("POST auth/reg", this::reg);
        r.pub("POST auth", this::login);
        r.pub("POST auth/forget", this::forget);
        r.auth("GET user", this::info);
        r.strict("PUT user", this::change);
        r.auth("GET user/member", q -> Reply.ok(Store.b(q.user, "member")));
    }

    /** 给 App 的用户 JSON（不含密码） */
    static JsonObject userJson(JsonObject u, String token) {
        JsonObject role = u.has("role") ? u.getAsJsonObject("role") : obj("id", "", "name", "", "menuIds", "");
        return obj("id", s(u, "id"), "mobile", s(u, "mobile"), "companyId", s(u, "companyId"),
                "username", s(u, "username"), "postId", s(u, "postId"), "signature", s(u, "signature"),
                "realName", s(u, "realName"), "idCard", s(u, "idCard"), "photo", s(u, "photo"), "token", token,
                "expert", s(u, "expert") == null ? "NOT_APPLIED" : s(u, "expert"),
                "sex", (int) Store.l(u, "sex", 0), "member", Store.b(u, "member"), "sipPhone", s(u, "sipPhone"),
                "role", role.deepCopy());
    }

    static boolean validMobile(String m) {
        return m != null && m.matches("1\\d{10}");
    }

    private Reply version(Req q) {
        String v = s(db.versions, q.p("type") == null ? "Android" : q.p("type"));
        return Reply.ok(v == null ? "" : v);
    }

    private Reply sendCode(Req q, String purpose) {
        String mobile = q.p("mobile");
        if (!validMobile(mobile)) return Reply.fail(400, "请输入正确的手机号");
        boolean exists = db.userByMobile(mobile) != null;
        if ("注册".equals(purpose) && exists) return Reply.fail(400, "该手机号已注册");
        if (!"注册".equals(purpose) && !exists) return Reply.fail(400, "该手机号未注册");
        BackendServer.issueCode(mobile, purpose);
        return Reply.ok("验证码已发送");
    }

    private Reply reg(Req q) {
        String mobile = q.p("mobile");
        String password = q.p("password");
        if (!validMobile(mobile)) return Reply.fail(400, "请输入正确的手机号");
        if (empty(password)) return Reply.fail(400, "请输入密码");
        if (db.userByMobile(mobile) != null) return Reply.fail(400, "该手机号已注册");
        if (!BackendServer.checkCode(mobile, "注册", q.p("verification"))) return Reply.fail(400, "验证码错误或已过期");
        JsonObject u = obj("id", db.newId("u"), "mobile", mobile, "password", password, "username", mobile,
                "postId", "GENERAL", "expert", "NOT_APPLIED", "member", false, "sex", 0,
                "role", obj("id", "r-tourist", "name", "ROLE_TOURIST", "menuIds", ""));
        db.users.add(u);
        return Reply.ok("注册成功");
    }

    private Reply login(Req q) {
        JsonObject u = db.userByMobile(q.p("mobile"));
        if (u == null || empty(q.p("password")) || !q.p("password").equals(s(u, "password"))) {
            return Reply.fail(400, "手机号或密码错误");
        }
        String token = Store.newToken();
        db.tokens.put(token, s(u, "id"));
        return Reply.ok(userJson(u, token));
    }

    private Reply forget(Req q) {
        String mobile = q.p("mobile");
        JsonObject u = db.userByMobile(mobile);
        if (u == null) return Reply.fail(400, "该手机号未注册");
        if (empty(q.p("password"))) return Reply.fail(400, "请输入新密码");
        if (!BackendServer.checkCode(mobile, "找回密码", q.p("verification"))) return Reply.fail(400, "验证码错误或已过期");
        u.addProperty("password", q.p("password"));
        return Reply.ok("密码已重置");
    }

    /** 本人，或同单位的指定用户 */
    private Reply info(Req q) {
        JsonObject u = q.user;
        JsonObject other = db.user(q.p("id"));
        if (other != null && s(u, "companyId") != null && s(u, "companyId").equals(s(other, "companyId"))) u = other;
        return Reply.ok(userJson(u, u == q.user ? q.token : null));
    }

    /** 修改昵称 / 签名 / 头像；应答是裸的用户对象，失败用 HTTP 400 */
    private Reply change(Req q) {
        String name = q.p("name");
        String signature = q.p("signature");
        String photo = q.p("photo");
        if (name == null && signature == null && photo == null) {
            return Reply.json(400, Reply.envelope(400, "没有要修改的内容"));
        }
        if (name != null) q.user.addProperty("username", name);
        if (signature != null) q.user.addProperty("signature", signature);
        if (photo != null) q.user.addProperty("photo", photo);
        return Reply.json(200, userJson(q.user, q.token));
    }
}
