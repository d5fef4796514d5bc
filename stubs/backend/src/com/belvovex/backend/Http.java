/*
 * 后台替身（stand-in）的 HTTP 工具：代替真实后台的请求解析与应答格式。
 * Req 解析查询串、multipart 文本字段、表单与 JSON 请求体；Reply 生成 {code,msg,data} 信封、
 * 三种分页结构（records / details / content）和普通 HTTP 应答。
 */
package com.belvovex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    static final Gson GSON = new Gson();

    private Http() {
    }

    /** 路由处理器 */
    interface Route {
        Reply handle(Req r) throws Exception;
    }

    /** 一次请求：方法、路径（无前导 /）、参数、请求体、登录用户 */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> parts = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        JsonElement json;
        JsonObject user;
        String token;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath();
            path = raw.startsWith("/") ? raw.substring(1) : raw;
            query = parseForm(ex.getRequestURI().getRawQuery());
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            body = ex.getRequestBody().readAllBytes();
            String type = headers.getOrDefault("content-type", "").toLowerCase();
            if (type.startsWith("multipart/")) {
                parseMultipart(headers.get("content-type"));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                try {
                    parts.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                } catch (IllegalArgumentException notAForm) {
                    // 声明为表单却不是表单（如崩溃上报的二进制体）：不取字段，请求体照常交给路由
                }
            } else if (type.contains("json") && body.length > 0) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            }
            String auth = headers.getOrDefault("authorization", "");
            token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
        }

        /** 查询参数或 multipart/表单字段；空串按未填处理，返回 null */
        String p(String name) {
            String v = parts.containsKey(name) ? parts.get(name) : query.get(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        /** JSON 请求体（对象），缺失时为空对象 */
        JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        int page() {
            return Math.max(0, num("page", 0));
        }

        int size() {
            return Math.max(1, num("size", 10));
        }

        int num(String name, int def) {
            try {
                return p(name) == null ? def : Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** 时间参数：毫秒；小于 1e12 的按秒处理 */
        Long time(String name) {
            try {
                if (p(name) == null) return null;
                long t = Long.parseLong(p(name));
                return t < 1_000_000_000_000L ? t * 1000L : t;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        private void parseMultipart(String contentType) {
            String boundary = null;
            for (String s : contentType.split(";")) {
                s = s.trim();
                if (s.toLowerCase().startsWith("boundary=")) boundary = s.substring(9).replace("\"", "");
            }
            if (boundary == null) return;
            // 按 ISO-8859-1 逐字节切分，再把每个字段值按 UTF-8 还原
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String section : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int sep = section.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = section.substring(0, sep);
                String value = section.substring(sep + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (m.find()) {
                    parts.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** 应答 */
    static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(int status, JsonElement e) {
            return new Reply(status, GSON.toJson(e).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        }

        /** 成功信封 code=200；data 为 String/Number/Boolean/JsonElement */
        static Reply ok(Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("msg", "success");
            put(o, "data", data);
            return json(200, o);
        }

        /** 业务失败信封（HTTP 200） */
        static Reply fail(int code, String msg) {
            return json(200, envelope(code, msg));
        }

        static JsonObject envelope(int code, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", msg);
            return o;
        }

        /** 分页信封：key 为 records / details / content，page 从 0 开始 */
        static Reply page(String key, List<JsonObject> all, Req r) {
            int page = r.page();
            int size = r.size();
            JsonArray list = new JsonArray();
            slice(all, page, size).forEach(list::add);
            JsonObject data = new JsonObject();
            data.addProperty("totalPage", (all.size() + size - 1) / size);
            data.addProperty("totalSize", all.size());
            data.add(key, list);
            return ok(data);
        }
    }

    /** 构造 JSON 对象：键值成对，值为 null 的键省略 */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    /** 第 page 页（从 0 开始）的 size 条 */
    static List<JsonObject> slice(List<JsonObject> all, int page, int size) {
        return all.subList(Math.min(page * size, all.size()), Math.min((page + 1) * size, all.size()));
    }
}
