/*
 * 后台替身：代替真实后台的监管与统计接口——首页计数、项目统计与排行、维保单位排行、逾期维保与通知、
 * 今日投诉 / 报修 / 故障 / 困人列表、数据统计（动态计数、按月故障、按月困人）、我的关注、设备管理、视频监控。
 * 范围：监管单位看全部电梯，维保单位看所维保的，使用单位看所使用的；所有计数都从存储的记录算出。
 */
package com.belvovex.backend;

import static com.belvovex.backend.Http.obj;
import static com.belvovex.backend.Store.empty;
import static com.belvovex.backend.Store.s;

import com.belvovex.backend.Http.Reply;
import com.belvovex.backend.Http.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class SuperviseApi {

    private final Store db;

    SuperviseApi(Store db) {
        this.db = db;
    }

    void register(BackendServer.Routes r) {
        r.auth("GET app/supervise/count", this::count);
        r.auth("GET app/supervise/project", this::projectCount);
        r.auth("GET app/supervise/project/details", this::projectDetails);
        r.auth("GET app/supervise/maintain/list", this::maintainCompanies);
        r.auth("GET app/supervise/maintain/overdue", this::overdue);
        r.auth("GET app/supervise/maintain/notice", this::notice);
        r.auth("GET complaint/app/arch", q -> today(q, db.complaints, "elevatorNum", c -> obj("number", number(c),
                "maintainName", maintainName(c), "complaintUser", s(c, "userName"), "phone", s(c, "phone"),
                "content", s(c, "content"))));
        r.auth("GET repair/app/arch", q -> today(q, db.repairs, "elevatorNum", c -> obj("number", number(c),
                "maintainName", maintainName(c), "repairUser", s(c, "repairUser"), "phone", s(c, "phone"),
                "status", s(c, "status") == null ? "IN_THE_DECLARATION" : s(c, "status"))));
        r.auth("GET fault/supervise", q -> today(q, db.faults, "number", f -> obj("number", number(f),
                "companyName", maintainName(f), "createTime", s(f, "createTime"),
                "faultType", (int) Store.l(f, "faultType", 0), "faultStatus", (int) Store.l(f, "faultStatus", 0),
                "result", f.has("result") ? f.get("result").deepCopy() : new JsonArray())));
        r.auth("GET bill/supervise", q -> today(q, db.bills, "number", this::billJson));
        r.auth("GET supervise/app/count", this::dataCount);
        r.auth("GET supervise/fault/all", this::faultsByMonth);
        r.auth("GET supervise/bill", this::billsByMonth);
        r.auth("GET app/supervise/attention/list", this::attentions);
        r.auth("GET device/select", q -> Reply.page("content", inScope(q, db.devices).stream().map(d -> {
            JsonObject e = db.elevator(s(d, "elevatorId"));
            return obj("numbering", s(d, "numbering"), "deviceName", s(d, "deviceName"),
                    "deviceType", (int) Store.l(d, "deviceType", 1), "projectName", db.projectName(e),
                    "innerCode", s(e, "innerCode"), "elevatorNumber", s(e, "number"), "sip", s(d, "sip"));
        }).collect(Collectors.toList()), q));
        r.auth("GET video/select", q -> Reply.page("content", inScope(q, db.cameras).stream().map(c -> {
            JsonObject e = db.elevator(s(c, "elevatorId"));
            return obj("id", s(c, "id"), "projectId", s(e, "projectId"), "elevatorId", s(e, "id"),
                    "videoUrl", s(c, "videoUrl"), "projectName", db.projectName(e),
                    "innerCode", s(e, "innerCode"), "cameraNumber", s(c, "serial"));
        }).collect(Collectors.toList()), q));
    }

    // ---------- 范围 ----------

    private String company(Req q) {
        return db.scopeCompany(q.user, q.p("companyId"));
    }

    private List<JsonObject> scoped(Req q) {
        return db.elevatorsOf(company(q));
    }

    private Set<String> scopedIds(Req q) {
        return scoped(q).stream().map(e -> s(e, "id")).collect(Collectors.toSet());
    }

    /** 记录的 elevatorId 属于范围内的电梯 */
    private List<JsonObject> inScope(Req q, List<JsonObject> records) {
        Set<String> ids = scopedIds(q);
        return Store.where(records, x -> ids.contains(s(x, "elevatorId")));
    }

    private List<JsonObject> scopedProjects(Req q) {
        return db.projectsOf(company(q));
    }

    private String number(JsonObject x) {
        return s(db.elevator(s(x, "elevatorId")), "number");
    }

    private String maintainName(JsonObject x) {
        return db.companyName(s(db.elevator(s(x, "elevatorId")), "maintenanceUnitId"));
    }

    private static boolean between(JsonObject x, Long start, Long end) {
        long t = Store.l(x, "createTime", 0);
        return (start == null || t >= start) && (end == null || t <= end);
    }

    private static boolean today(JsonObject x) {
        long start = Store.dayStart();
        return between(x, start, start + Store.DAY - 1);
    }

    /** 今日类列表：时间窗、范围、电梯编号筛选，新的在前 */
    private Reply today(Req q, List<JsonObject> records, String numberParam, Function<JsonObject, JsonObject> map) {
        Long start = q.time("startTime");
        Long end = q.time("endTime");
        String num = q.p(numberParam);
        List<JsonObject> list = inScope(q, records).stream()
                .filter(x -> between(x, start, end) && Store.contains(number(x), num))
                .sorted(Comparator.comparingLong((JsonObject x) -> Store.l(x, "createTime", 0)).reversed())
                .map(map)
                .collect(Collectors.toList());
        return Reply.page("records", list, q);
    }

    /** 困人记录：节点时间以秒输出 */
    private JsonObject billJson(JsonObject b) {
        JsonArray result = new JsonArray();
        if (b.has("result")) {
            for (var n : b.getAsJsonArray("result")) {
                JsonObject node = n.getAsJsonObject();
                result.add(obj("type", s(node, "type"), "userId", s(node, "userId"),
                        "stamp", String.valueOf(Store.l(node, "stamp", 0) / 1000)));
            }
        }
        return obj("eNum", number(b), "companyName", maintainName(b), "createTime", s(b, "createTime"), "result", result);
    }

    private static String lastOf(JsonObject x, String key) {
        if (!x.has("result") || x.getAsJsonArray("result").isEmpty()) return null;
        JsonArray a = x.getAsJsonArray("result");
        return s(a.get(a.size() - 1).getAsJsonObject(), key);
    }

    /** 故障已处理完成 */
    private static boolean faultDone(JsonObject f) {
        return "处理完成".equals(lastOf(f, "nodeType"));
    }

    /** 困人已解除（或误报） */
    private static boolean billDone(JsonObject b) {
        String t = lastOf(b, "type");
        return "解除困人".equals(t) || "误报".equals(t);
    }

    // ---------- 计数 ----------

    private Reply count(Req q) {
        List<JsonObject> es = scoped(q);
        Set<String> mUnits = es.stream().map(e -> s(e, "maintenanceUnitId")).filter(x -> x != null).collect(Collectors.toSet());
        Set<String> uUnits = es.stream().map(e -> s(e, "useUnitId")).filter(x -> x != null).collect(Collectors.toSet());
        long now = Store.now();
        return Reply.ok(obj("elevatorNum", es.size(), "maintainNum", mUnits.size(), "useNum", uUnits.size(),
                "maintainUserNum", db.users.stream().filter(u -> mUnits.contains(s(u, "companyId"))
                        && ("ADMIN".equals(s(u, "postId")) || "MAINTENANCE_STAFF".equals(s(u, "postId")))).count(),
                "useUserNum", db.users.stream().filter(u -> uUnits.contains(s(u, "companyId"))
                        && "SECURITY".equals(s(u, "type"))).count(),
                "overdueNum", es.stream().filter(db::overdue).count(),
                "complaintNum", countToday(q, db.complaints), "repairNum", countToday(q, db.repairs),
                "billNum", countToday(q, db.bills), "faultNum", countToday(q, db.faults),
                "annualIns", es.stream().filter(e -> Store.l(e, "annualIns", Long.MAX_VALUE) < now).count()));
    }

    private long countToday(Req q, List<JsonObject> records) {
        return inScope(q, records).stream().filter(SuperviseApi::today).count();
    }

    private Reply projectCount(Req q) {
        List<JsonObject> ps = scopedProjects(q);
        return Reply.ok(obj("count", ps.size(),
                "oneProject", count(ps, kind("ONEPROJECT")),
                "twoProject", count(ps, kind("TWOPROJECT")),
                "threeProject", count(ps, kind("THREEPROJECT")),
                "fourProject", count(ps, kind("FOURPROJECT")),
                "networking", count(ps, kind("NETWORKING")),
                "complex", count(ps, kind("COMPLEX")),
                "duty", count(ps, kind("DUTY"))));
    }

    /** 项目分类：按等级或联网、综合、值守标志，其他取全部 */
    private static Predicate<JsonObject> kind(String type) {
        return switch (type) {
            case "ONEPROJECT" -> p -> Store.l(p, "level", 0) == 1;
            case "TWOPROJECT" -> p -> Store.l(p, "level", 0) == 2;
            case "THREEPROJECT" -> p -> Store.l(p, "level", 0) == 3;
            case "FOURPROJECT" -> p -> Store.l(p, "level", 0) == 4;
            case "NETWORKING" -> p -> Store.b(p, "networking");
            case "COMPLEX" -> p -> Store.b(p, "complex");
            case "DUTY" -> p -> Store.b(p, "duty");
            default -> p -> true;
        };
    }

    private static int count(List<JsonObject> list, Predicate<JsonObject> p) {
        return (int) list.stream().filter(p).count();
    }

    private Reply projectDetails(Req q) {
        String type = q.p("type") == null ? "COUNT" : q.p("type");
        Predicate<JsonObject> match = kind(type);
        List<JsonObject> es = scoped(q);
        String name = q.p("projectName");
        List<JsonObject> list = scopedProjects(q).stream()
                .filter(match)
                .filter(p -> Store.contains(s(p, "projectName"), name))
                .map(p -> obj("projectName", s(p, "projectName"),
                        "num", String.valueOf(es.stream().filter(e -> s(p, "id").equals(s(e, "projectId"))).count())))
                .sorted(Comparator.comparingLong((JsonObject o) -> Store.l(o, "num", 0)).reversed())
                .collect(Collectors.toList());
        return Reply.page("records", list, q);
    }

    private Reply maintainCompanies(Req q) {
        List<JsonObject> es = scoped(q);
        boolean all = "SUPERVISE".equals(db.companyType(q.user));
        String name = q.p("name");
        List<JsonObject> list = db.companies.stream()
                .filter(c -> "MAINTENANCE".equals(s(c, "type")) && (all || s(c, "id").equals(s(q.user, "companyId"))))
                .filter(c -> Store.contains(s(c, "name"), name))
                .map(c -> obj("companyId", s(c, "id"), "companyName", s(c, "name"),
                        "elevatorNum", String.valueOf(es.stream().filter(e -> s(c, "id").equals(s(e, "maintenanceUnitId"))).count())))
                .sorted(Comparator.comparingLong((JsonObject o) -> Store.l(o, "elevatorNum", 0)).reversed())
                .collect(Collectors.toList());
        return Reply.page("records", list, q);
    }

    /** 本轮逾期开始后是否已发过通知 */
    private boolean noticed(JsonObject e) {
        long since = db.lastMaintain(e) + Store.MAINTAIN_PERIOD;
        return db.notices.stream().anyMatch(n -> s(e, "id").equals(s(n, "elevatorId"))
                && s(e, "maintenanceUnitId") != null && s(e, "maintenanceUnitId").equals(s(n, "maintainId"))
                && Store.l(n, "createTime", 0) >= since);
    }

    private Reply overdue(Req q) {
        List<JsonObject> list = scoped(q).stream()
                .filter(db::overdue)
                .sorted(Comparator.comparingLong(db::lastMaintain))
                .map(e -> obj("elevatrorId", s(e, "id"), "maintaintId", s(e, "maintenanceUnitId"),
                        "overdueTime", String.valueOf(db.overdueDays(e)), "number", s(e, "number"),
                        "projectName", db.projectName(e),
                        "maintaintCompany", db.companyName(s(e, "maintenanceUnitId")), "handleStatus", noticed(e)))
                .collect(Collectors.toList());
        return Reply.page("records", list, q);
    }

    private Reply notice(Req q) {
        JsonObject e = db.elevator(q.p("elevatorId"));
        String maintainId = q.p("maintainId");
        if (e == null || maintainId == null || !maintainId.equals(s(e, "maintenanceUnitId")) || !scopedIds(q).contains(s(e, "id"))) {
            return Reply.fail(400, "电梯或维保单位不存在");
        }
        if (!db.overdue(e)) return Reply.fail(400, "该电梯未逾期，无需通知");
        db.notices.add(obj("id", db.newId("nt"), "elevatorId", s(e, "id"), "maintainId", maintainId,
                "userId", s(q.user, "id"), "createTime", String.valueOf(Store.now())));
        return Reply.ok("发送通知成功");
    }

    private Reply dataCount(Req q) {
        List<JsonObject> devices = inScope(q, db.devices);
        long monthStart = Store.dayStart();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(monthStart);
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        long from = c.getTimeInMillis();
        c.add(java.util.Calendar.MONTH, 1);
        long to = c.getTimeInMillis();
        return Reply.ok(obj("fault", inScope(q, db.faults).size(),
                "normal", count(inScope(q, db.orders), o -> {
                    long t = Store.l(o, "ruleDate", 0);
                    return t >= from && t < to;
                }),
                "things", devices.size(),
                "language", count(devices, d -> !empty(s(d, "sip"))),
                "video", inScope(q, db.cameras).size()));
    }

    private Reply faultsByMonth(Req q) {
        int year = Store.year(Store.now());
        JsonObject o = new JsonObject();
        for (int m = 1; m <= 12; m++) o.addProperty(String.valueOf(m), 0);
        for (JsonObject f : inScope(q, db.faults)) {
            long t = Store.l(f, "createTime", 0);
            if (Store.year(t) == year) {
                String k = String.valueOf(Store.month(t));
                o.addProperty(k, o.get(k).getAsInt() + 1);
            }
        }
        return Reply.ok(o);
    }

    private Reply billsByMonth(Req q) {
        int year = Store.year(Store.now());
        int[][] n = new int[13][4];
        for (JsonObject f : inScope(q, db.faults)) {
            long t = Store.l(f, "createTime", 0);
            if (Store.year(t) == year) n[Store.month(t)][faultDone(f) ? 0 : 1]++;
        }
        for (JsonObject b : inScope(q, db.bills)) {
            long t = Store.l(b, "createTime", 0);
            if (Store.year(t) == year) n[Store.month(t)][billDone(b) ? 2 : 3]++;
        }
        JsonObject o = new JsonObject();
        for (int m = 1; m <= 12; m++) {
            o.add(String.valueOf(m), obj("faultCompleteSize", n[m][0], "faultNoCompleteSize", n[m][1],
                    "billCompleteSize", n[m][2], "billNoCompleteSize", n[m][3]));
        }
        return Reply.ok(o);
    }

    private Reply attentions(Req q) {
        String num = q.p("number");
        List<JsonObject> list = db.attentions.stream()
                .filter(a -> s(q.user, "id").equals(s(a, "userId")))
                .map(a -> db.elevator(s(a, "elevatorId")))
                .filter(e -> e != null && Store.contains(s(e, "number"), num))
                .map(e -> obj("number", s(e, "number"), "projectAddress", s(db.project(s(e, "projectId")), "address"),
                        "maintainCompany", db.companyName(s(e, "maintenanceUnitId"))))
                .collect(Collectors.toList());
        return Reply.page("records", list, q);
    }
}
