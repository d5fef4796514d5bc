/*
 * 后台替身的内存数据：代替真实后台的数据库。启动时从 stubs/backend/seed.json 读入种子数据，
 * 之后所有写接口都改这里的记录，读接口从这里查询和统计。
 * 种子中形如 "now"、"now-5d"、"now+2h"（单位 s/m/h/d）的字符串在读入时换算成 13 位毫秒时间戳字符串，
 * 这样逾期统计总是相对启动时刻；"today+20m" 相对当天零点，"今日"列表的记录用它，总落在当天。
 */
package com.belvovex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {

    static final long DAY = 24L * 3600 * 1000;
    /** 半月保周期：上次维保超过 15 天即逾期 */
    static final long MAINTAIN_PERIOD = 15 * DAY;

    final JsonObject versions;
    final List<JsonObject> ezApps;
    final List<JsonObject> companies;
    final List<JsonObject> users;
    final List<JsonObject> projects;
    final List<JsonObject> elevators;
    final List<JsonObject> registry;
    final List<JsonObject> registrations;
    final List<JsonObject> operations;
    final List<JsonObject> orders;
    final List<JsonObject> services;
    final List<JsonObject> complaints;
    final List<JsonObject> repairs;
    final List<JsonObject> faults;
    final List<JsonObject> bills;
    final List<JsonObject> ads;
    final List<JsonObject> devices;
    final List<JsonObject> cameras;
    final List<JsonObject> attentions;
    final List<JsonObject> notices;
    final JsonObject checklists;

    /** 登录令牌 → 用户 id */
    final Map<String, String> tokens = new HashMap<>();
    /** 萤石 accessToken → 过期时间（毫秒） */
    final Map<String, Long> ezTokens = new HashMap<>();
    /** 对象存储：对象键 → 内容 / 类型 */
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, String> objectTypes = new HashMap<>();
    /** 崩溃上报：POST /bugly（App 的 bugly_server_url）收到的请求体，原样保存 */
    final List<byte[]> crashReports = new ArrayList<>();

    private int seq = 1000;

    Store(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        seed = relativeTimes(seed, System.currentTimeMillis()).getAsJsonObject();
        versions = seed.has("versions") ? seed.getAsJsonObject("versions") : new JsonObject();
        checklists = seed.has("checklists") ? seed.getAsJsonObject("checklists") : new JsonObject();
        ezApps = list(seed, "ezApps");
        companies = list(seed, "companies");
        users = list(seed, "users");
        projects = list(seed, "projects");
        elevators = list(seed, "elevators");
        registry = list(seed, "registry");
        registrations = list(seed, "registrations");
        operations = list(seed, "operations");
        orders = list(seed, "maintainOrders");
        services = list(seed, "services");
        complaints = list(seed, "complaints");
        repairs = list(seed, "repairs");
        faults = list(seed, "faults");
        bills = list(seed, "bills");
        ads = list(seed, "ads");
        devices = list(seed, "devices");
        cameras = list(seed, "cameras");
        attentions = list(seed, "attentions");
        notices = list(seed, "notices");
        if (seed.has("objects")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("objects").entrySet()) {
                JsonObject o = e.getValue().getAsJsonObject();
                objects.put(e.getKey(), Base64.getDecoder().decode(s(o, "base64")));
                objectTypes.put(e.getKey(), s(o, "contentType"));
            }
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(key)) seed.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private static final Pattern REL = Pattern.compile("(now|today)(?:([+-])(\\d+)([smhd]))?");

    /** 把种子里的相对时间换算成毫秒时间戳字符串 */
    private static JsonElement relativeTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), relativeTimes(en.getValue(), now)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(relativeTimes(x, now)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL.matcher(e.getAsString());
            if (m.matches()) {
                long t = "now".equals(m.group(1)) ? now : dayStart();
                if (m.group(2) != null) {
                    long unit = switch (m.group(4)) {
                        case "s" -> 1000L;
                        case "m" -> 60_000L;
                        case "h" -> 3_600_000L;
                        default -> DAY;
                    };
                    t += ("-".equals(m.group(2)) ? -1 : 1) * Long.parseLong(m.group(3)) * unit;
                }
                return new JsonPrimitive(String.valueOf(t));
            }
        }
        return e;
    }

    // ---------- 取值工具 ----------

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static long l(JsonObject o, String k, long def) {
        try {
            String v = s(o, k);
            return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    static boolean contains(String value, String filter) {
        return empty(filter) || (value != null && value.contains(filter.trim()));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static JsonObject byId(List<JsonObject> list, String id) {
        return find(list, "id", id);
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (value.equals(s(o, key))) return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> list, java.util.function.Predicate<JsonObject> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    // ---------- 业务查询 ----------

    JsonObject user(String id) {
        return byId(users, id);
    }

    JsonObject userByMobile(String mobile) {
        return find(users, "mobile", mobile);
    }

    JsonObject company(String id) {
        return byId(companies, id);
    }

    JsonObject project(String id) {
        return byId(projects, id);
    }

    JsonObject elevator(String id) {
        return byId(elevators, id);
    }

    JsonObject elevatorByNumber(String number) {
        return find(elevators, "number", number);
    }

    /** 萤石设备（摄像头）按序列号查找 */
    JsonObject cameraBySerial(String serial) {
        return find(cameras, "serial", serial);
    }

    String companyName(String id) {
        return s(company(id), "name");
    }

    String companyType(JsonObject user) {
        return user == null ? null : s(company(s(user, "companyId")), "type");
    }

    boolean isAdmin(JsonObject user) {
        return "ADMIN".equals(s(user, "postId"));
    }

    /** 管理员与非维保单位的用户按单位范围取数据，维保人员只取本人的 */
    boolean byCompany(JsonObject user) {
        return isAdmin(user) || !"MAINTENANCE".equals(companyType(user));
    }

    /** 维保单位的用户只能操作本单位维保的电梯 */
    boolean allowed(JsonObject user, JsonObject e) {
        return !"MAINTENANCE".equals(companyType(user)) || s(user, "companyId").equals(s(e, "maintenanceUnitId"));
    }

    String projectName(JsonObject e) {
        return s(project(s(e, "projectId")), "projectName");
    }

    String customName(JsonObject e) {
        return s(project(s(e, "projectId")), "customName");
    }

    /**
     * 数据范围所依据的单位：参数给出的单位 id 仅在它就是本人单位、或本人属于监管单位时生效，否则用本人单位。
     */
    String scopeCompany(JsonObject user, String companyId) {
        String own = s(user, "companyId");
        if (!empty(companyId) && (companyId.equals(own) || "SUPERVISE".equals(companyType(user)))) return companyId;
        return own;
    }

    /** 单位可见的电梯：监管单位看全部，维保单位看所维保的，使用单位看所使用的 */
    List<JsonObject> elevatorsOf(String companyId) {
        String type = s(company(companyId), "type");
        if ("SUPERVISE".equals(type)) return new ArrayList<>(elevators);
        if ("MAINTENANCE".equals(type)) return where(elevators, e -> companyId.equals(s(e, "maintenanceUnitId")));
        if ("USE".equals(type)) return where(elevators, e -> companyId.equals(s(e, "useUnitId")));
        return new ArrayList<>();
    }

    /** 单位可见的项目：监管单位看全部，其他单位看所维保或使用的 */
    List<JsonObject> projectsOf(String companyId) {
        String type = s(company(companyId), "type");
        return where(projects, p -> "SUPERVISE".equals(type)
                || (companyId != null && (companyId.equals(s(p, "maintainUnitId")) || companyId.equals(s(p, "useUnitId")))));
    }

    boolean inScope(String companyId, String elevatorId) {
        return elevatorsOf(companyId).stream().anyMatch(e -> Objects.equals(s(e, "id"), elevatorId));
    }

    /** 上次维保时间（毫秒）；从未维保的按录入时间算 */
    long lastMaintain(JsonObject e) {
        return l(e, "halfMonthTime", l(e, "createTime", now()));
    }

    /** 逾期天数（>0 表示逾期未保） */
    long overdueDays(JsonObject e) {
        long over = now() - lastMaintain(e) - MAINTAIN_PERIOD;
        return over <= 0 ? 0 : Math.max(1, over / DAY);
    }

    boolean overdue(JsonObject e) {
        return !b(e, "deactivate") && now() - lastMaintain(e) > MAINTAIN_PERIOD;
    }

    static long dayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static int month(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.MONTH) + 1;
    }

    static int year(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.YEAR);
    }
}
