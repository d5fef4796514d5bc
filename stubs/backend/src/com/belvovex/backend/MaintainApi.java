/*
 * 后台替身：代替真实后台的维保工单接口——扫码取维保清单（maintain/scan）、关键工序（overhaul/new/add）、
 * 提交维保（POST maintain）、我的待办 / 已办 / 行程、维保统计（maintain/scheduleCount）。
 * 工单状态：UN_SUBMIT 待提交 → WAITING_CHECK 待审核 → HAS_CHECK 已审核（审核不在 App 中进行，由种子给出）。
 */
package com.belvovex.backend;

import static com.belvovex.backend.Http.obj;
import static com.belvovex.backend.Store.empty;
import static com.belvovex.backend.Store.s;

import com.belvovex.backend.Http.Reply;
import com.belvovex.backend.Http.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class MaintainApi {

    static final String PENDING = "UN_SUBMIT";
    /** 维保类型，由低到高；高一级的清单包含低级的全部项目 */
    static final List<String> TYPES = Arrays.asList("HALF_MONTH", "QUARTER", "HALF_YEAR", "ONE_YEAR");

    private final Store db;

    MaintainApi(Store db) {
        this.db = db;
    }

    void register(BackendServer.Routes r) {
        r.auth("GET maintain/scan", this::scan);
        r.auth("POST overhaul/new/add", this::conditions);
        r.auth("POST maintain", this::submit);
        r.auth("GET maintain/uoCome", q -> Reply.page("details", sorted(mine(q.user, true), "startTime", false), q));
        r.auth("GET maintain/hasDone", q -> Reply.page("details", sorted(mine(q.user, false), "userDate", true), q));
        r.auth("GET maintain/schedule", this::schedule);
        r.auth("GET maintain/scheduleCount", this::statistics);
    }

    /** 维保清单模板：base + 各级附加项（至本级）+ tail（勾选、照片、签名、说明） */
    private JsonArray template(String type) {
        JsonArray a = new JsonArray();
        addAll(a, "base");
        for (String t : TYPES.subList(0, TYPES.indexOf(type) + 1)) addAll(a, t);
        addAll(a, "tail");
        return a;
    }

    private void addAll(JsonArray a, String key) {
        if (db.checklists.has(key)) db.checklists.getAsJsonArray(key).forEach(e -> a.add(e.deepCopy()));
    }

    private JsonObject pendingOrder(JsonObject e, String type) {
        for (JsonObject o : db.orders) {
            if (PENDING.equals(s(o, "status")) && s(e, "id").equals(s(o, "elevatorId")) && type.equals(s(o, "maintainType"))) return o;
        }
        return null;
    }

    private JsonObject newOrder(JsonObject e, String type, JsonObject user) {
        long now = Store.now();
        JsonObject o = obj("id", db.newId("mo"), "elevatorId", s(e, "id"), "maintainType", type, "status", PENDING,
                "ruleDate", String.valueOf(now), "startTime", String.valueOf(now),
                "endTime", String.valueOf(now + Store.DAY), "userId", s(user, "id"),
                "maintainUnitId", s(e, "maintenanceUnitId"), "createTime", String.valueOf(now));
        db.orders.add(o);
        return o;
    }

    private Reply scan(Req q) {
        JsonObject order;
        JsonObject e;
        String id = q.p("id");
        if (id != null) {
            order = Store.byId(db.orders, id);
            if (order == null) return Reply.fail(500, "维保工单不存在");
            e = db.elevator(s(order, "elevatorId"));
            if (!db.allowed(q.user, e)) return Reply.fail(403, "该电梯不由本单位维保");
        } else {
            e = db.elevatorByNumber(q.p("num"));
            if (e == null || Store.b(e, "deactivate")) return Reply.fail(500, "当前电梯不存在或已停用，不可维保");
            if (!db.allowed(q.user, e)) return Reply.fail(403, "该电梯不由本单位维保");
            String type = q.p("maintainType");
            if (!TYPES.contains(type)) return Reply.fail(400, "维保类型不正确");
            order = pendingOrder(e, type);
            if (order == null) order = newOrder(e, type, q.user);
        }
        String type = TYPES.contains(s(order, "maintainType")) ? s(order, "maintainType") : "HALF_MONTH";
        return Reply.ok(obj("elevatorId", s(e, "id"), "number", s(e, "number"), "id", s(order, "id"),
                "type", type, "details", template(type)));
    }

    /** 关键工序节点与定位，挂到工单上 */
    private Reply conditions(Req q) {
        JsonObject in = q.body();
        JsonObject order = Store.byId(db.orders, s(in, "maintainId"));
        if (order == null) return Reply.fail(400, "维保工单不存在");
        order.add("conditions", in.deepCopy());
        return Reply.ok("提交成功");
    }

    private Reply submit(Req q) {
        JsonObject in = q.body();
        String type = s(in, "type");
        JsonObject order = Store.byId(db.orders, s(in, "id"));
        JsonObject e = order != null ? db.elevator(s(order, "elevatorId"))
                : db.elevator(s(in, "elevatorId")) != null ? db.elevator(s(in, "elevatorId")) : db.elevatorByNumber(s(in, "number"));
        if (e == null) return Reply.fail(500, "电梯不存在");
        if (!db.allowed(q.user, e)) return Reply.fail(403, "该电梯不由本单位维保");
        JsonElement details = in.get("details");
        if (details == null || !details.isJsonArray() || details.getAsJsonArray().isEmpty()) {
            return Reply.fail(400, "没有可提交的维保内容");
        }
        for (JsonElement d : details.getAsJsonArray()) {
            JsonObject item = d.getAsJsonObject();
            String result = s(item, "result");
            if ("0".equals(s(item, "type")) && "维保人员".equals(s(item, "attribute"))
                    && (empty(result) || "0".equals(result) || "1".equals(result))) {
                return Reply.fail(400, "请在维保人员栏签名后再提交");
            }
        }
        if (order == null) {
            String t = TYPES.contains(type) ? type : "HALF_MONTH";
            order = pendingOrder(e, t);
            if (order == null) order = newOrder(e, t, q.user);
        }
        String now = String.valueOf(Store.now());
        order.add("details", details.deepCopy());
        order.addProperty("status", "WAITING_CHECK");
        order.addProperty("userDate", now);
        order.addProperty("userId", s(q.user, "id"));
        e.addProperty("halfMonthTime", now);
        return Reply.ok(s(order, "id"));
    }

    /** 本人的工单（管理员及非维保单位按单位范围）；pending=true 取待提交，否则取已提交 */
    private List<JsonObject> mine(JsonObject user, boolean pending) {
        boolean byCompany = db.byCompany(user);
        String company = s(user, "companyId");
        return db.orders.stream()
                .filter(o -> pending == PENDING.equals(s(o, "status")))
                .filter(o -> byCompany ? db.inScope(company, s(o, "elevatorId")) : s(user, "id").equals(s(o, "userId")))
                .collect(Collectors.toList());
    }

    private List<JsonObject> sorted(List<JsonObject> list, String timeKey, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparingLong(o -> Store.l(o, timeKey, 0));
        return list.stream().sorted(desc ? c.reversed() : c).map(this::orderJson).collect(Collectors.toList());
    }

    private JsonObject orderJson(JsonObject o) {
        JsonObject e = db.elevator(s(o, "elevatorId"));
        JsonObject p = db.project(s(e, "projectId"));
        String status = s(o, "status");
        return obj("id", s(o, "id"), "maintainType", s(o, "maintainType"), "elevatorId", s(o, "elevatorId"),
                "projectId", s(p, "id"), "userId", s(o, "userId"), "maintainUnitId", s(o, "maintainUnitId"),
                "status", status, "ruleDate", s(o, "ruleDate"), "userDate", s(o, "userDate"),
                "startTime", s(o, "startTime"), "endTime", s(o, "endTime"), "projectName", s(p, "projectName"),
                "customName", s(p, "customName"), "projectAddress", s(p, "address"), "num", s(e, "number"),
                "innerCode", s(e, "innerCode"),
                "mStatus", "WAITING_CHECK".equals(status) ? "待审核" : "HAS_CHECK".equals(status) ? "已审核" : "待提交");
    }

    private Reply schedule(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject o : mine(q.user, true)) {
            a.add(s(o, "ruleDate") != null ? s(o, "ruleDate") : s(o, "startTime"));
        }
        return Reply.ok(a);
    }

    /** 单位的全部工单，按维保类型或状态筛选 */
    private Reply statistics(Req q) {
        String company = s(q.user, "companyId");
        String type = q.p("type");
        List<JsonObject> list = db.orders.stream()
                .filter(o -> db.inScope(company, s(o, "elevatorId")))
                .filter(o -> type == null || type.equals(s(o, "maintainType")) || type.equals(s(o, "status")))
                .sorted(Comparator.comparingLong((JsonObject o) -> Store.l(o, "ruleDate", 0)).reversed())
                .map(o -> {
                    JsonObject e = db.elevator(s(o, "elevatorId"));
                    return obj("id", s(o, "id"), "maintainType", s(o, "maintainType"), "elevatorId", s(o, "elevatorId"),
                            "status", s(o, "status"), "ruleDate", s(o, "ruleDate"), "userDate", s(o, "userDate"),
                            "elevator", obj("number", s(e, "number"), "customName", db.customName(e),
                                    "projectName", db.projectName(e), "innerCode", s(e, "innerCode")));
                })
                .collect(Collectors.toList());
        return Reply.page("details", list, q);
    }
}
