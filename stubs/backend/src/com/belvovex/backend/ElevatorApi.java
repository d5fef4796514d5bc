/*
 * 后台替身：代替真实后台的电梯相关接口——扫码 / 按编号查询、我的电梯、逾期未保、使用登记（录入、运维提交与查询）、
 * 电梯录入（登记信息查询、项目列表、安全员查询与开通、新增电梯）。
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ElevatorApi {

    /** 驱动方式 → App 离线清单使用的整数编码 */
    static final Map<String, Integer> DRIVE_MODES = new LinkedHashMap<>();
    /** 电梯品种 → 设备类型名称 */
    static final Map<String, String> VARIETIES = new LinkedHashMap<>();

    static {
        DRIVE_MODES.put("WIRE_ROPE", 1);
        DRIVE_MODES.put("RACK_PINION", 2);
        DRIVE_MODES.put("CHAIN_SPROCKET", 3);
        DRIVE_MODES.put("HYDRAULIC", 4);
        VARIETIES.put("VARIETY_TRACTION_PASSENGER", "曳引驱动乘客电梯");
        VARIETIES.put("VARIETY_TRACTION_CARGO", "曳引驱动载货电梯");
        VARIETIES.put("VARIETY_TRACTION_FORCECARGO", "强制驱动载货电梯");
        VARIETIES.put("VARIETY_PRESSURE_PASSENGER", "液压乘客电梯");
        VARIETIES.put("VARIETY_PRESSURE_CARGO", "液压载货电梯");
        VARIETIES.put("VARIETY_ESCALATOR_AUTOMATIC", "自动扶梯");
        VARIETIES.put("VARIETY_ESCALATOR_FOOTWAY", "自动人行道");
        VARIETIES.put("VARIETY_VARIA_ELEVATOR", "杂物电梯");
    }

    /** 使用登记（OperationEnterParams）的字段 */
    private static final String[] REG_FIELDS = {"id", "annualIns", "annualInsCode", "annualInsUnit", "cylindersNum",
            "deviceId", "doorNumbers", "install", "jackType", "license", "liftHeight", "maintainerName",
            "manufacturingUnit", "model", "monitorRate", "nominalWidth", "number", "projectName", "ratedLoad",
            "sectionLength", "serialNumber", "slope", "speed", "useName", "variety", "driveMode", "innerCode"};
    /** 使用登记字段中同步回电梯档案的部分（登记字段名 → 电梯字段名） */
    private static final String[][] REG_TO_ELEVATOR = {{"deviceId", "deviceId"}, {"license", "license"},
            {"innerCode", "innerCode"}, {"variety", "variety"}, {"driveMode", "driveMode"},
            {"manufacturingUnit", "manufacturingUnit"}, {"install", "install"}, {"annualInsUnit", "annualInsUnit"},
            {"annualIns", "annualIns"}, {"annualInsCode", "annualInsCode"}, {"model", "elevatorModel"},
            {"serialNumber", "serialNumber"}, {"speed", "speed"}, {"ratedLoad", "ratedLoad"},
            {"doorNumbers", "doorNumbers"}, {"liftHeight", "liftHeight"}, {"nominalWidth", "nominalWidth"},
            {"slope", "slope"}, {"monitorRate", "monitorRate"}, {"sectionLength", "sectionLength"},
            {"cylindersNum", "cylindersNum"}, {"jackType", "jackType"}};
    /** 新增电梯时须为数字的字段 */
    private static final String[] NUMERIC = {"speed", "ratedLoad", "doorNumbers", "liftHeight", "nominalWidth",
            "slope", "nominalSpeed", "monitorRate", "sectionLength", "cylindersNum", "annualIns"};

    private final Store db;

    ElevatorApi(Store db) {
        this.db = db;
    }

    void register(BackendServer.Routes r) {
        r.pub("GET elevator/new", this::tourist);
        r.pub("GET elevator/insreport", this::insReport);
        r.auth("GET elevator/number", this::byNumber);
        r.auth("GET elevator/data", this::data);
        r.auth("GET elevator/my", q -> Reply.page("details", mine(q.user).stream().map(this::mineJson).collect(Collectors.toList()), q));
        r.auth("GET elevator/arch", this::overdueList);
        r.auth("GET new/elevator/number", this::registration);
        r.auth("POST new/elevator/submit", this::submitRegistration);
        r.auth("POST new/elevator/overhaul/submit", this::submitOperation);
        r.auth("GET new/elevator/overhaul/select/user", this::operations);
        r.auth("GET elevator/app/select", this::enterInfo);
        r.auth("GET project/company", this::projects);
        r.auth("GET company/user", this::companyUsers);
        r.auth("POST use/company/new/registered/use", this::addSafety);
        r.auth("POST elevator", this::add);
    }

    // ---------- 公共 ----------

    static String personName(JsonObject u) {
        return u == null ? null : empty(s(u, "realName")) ? s(u, "username") : s(u, "realName");
    }

    /** 本人负责的电梯；管理员与非维保单位按单位范围 */
    List<JsonObject> mine(JsonObject user) {
        if (db.byCompany(user)) return db.elevatorsOf(s(user, "companyId"));
        return Store.where(db.elevators, e -> s(user, "id").equals(s(e, "maintenanceStaffId")));
    }

    private JsonObject mineJson(JsonObject e) {
        return obj("id", s(e, "id"), "number", s(e, "number"), "deviceId", s(e, "deviceId"),
                "innerCode", s(e, "innerCode"), "projectId", s(e, "projectId"), "projectName", db.projectName(e),
                "customName", db.customName(e), "halfMonthTime", s(e, "halfMonthTime"),
                "nextTime", s(e, "nextTime"), "lastTime", s(e, "lastTime"));
    }

    // ---------- 查询 ----------

    private Reply tourist(Req q) {
        JsonObject e = db.elevatorByNumber(q.p("num"));
        if (e == null) return Reply.fail(404, "未找到该电梯");
        JsonObject mc = db.company(s(e, "maintenanceUnitId"));
        JsonObject staff = db.user(s(e, "maintenanceStaffId"));
        return Reply.ok(obj("id", s(e, "id"), "deviceId", s(e, "deviceId"), "number", s(e, "number"),
                "projectName", db.projectName(e), "customName", db.customName(e), "checkUser", s(e, "checkUser"),
                "nextTime", s(e, "nextTime"), "lastTime", s(e, "lastTime"), "type", s(e, "type"),
                "maintainUnitName", s(mc, "name"), "maintainUnitPhone", s(mc, "phone"),
                "maintenanceStaff", personName(staff), "maintenanceStaffPhone", s(staff, "mobile")));
    }

    private Reply insReport(Req q) {
        JsonObject e = Store.find(db.elevators, "insReport", q.p("report"));
        return Reply.ok(obj("success", e != null, "msg", e == null ? "" : s(e, "number")));
    }

    private Reply byNumber(Req q) {
        JsonObject e = db.elevatorByNumber(q.p("number"));
        if (e == null) return Reply.fail(404, "未找到该电梯");
        if (!db.allowed(q.user, e)) return Reply.fail(403, "该电梯不由本单位维保");
        return Reply.ok(obj("id", s(e, "id"), "number", s(e, "number"), "deviceId", s(e, "deviceId"),
                "type", s(e, "type"), "projectId", s(e, "projectId"), "projectName", db.projectName(e),
                "customName", db.customName(e), "innerCode", s(e, "innerCode"), "useUnitId", s(e, "useUnitId"),
                "maintenanceUnitId", s(e, "maintenanceUnitId"), "maintenanceStaffId", s(e, "maintenanceStaffId"),
                "license", s(e, "license"), "driveMode", s(e, "driveMode"), "variety", s(e, "variety"),
                "deactivate", Store.b(e, "deactivate")));
    }

    /** 维保单位电梯的离线缓存数据 */
    private Reply data(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject e : db.elevatorsOf(s(q.user, "companyId"))) {
            a.add(obj("id", s(e, "id"), "number", s(e, "number"),
                    "driveMode", DRIVE_MODES.getOrDefault(s(e, "driveMode"), 1),
                    "deactivate", Store.b(e, "deactivate"), "gradeApplyType", (int) Store.l(e, "gradeApplyType", 1)));
        }
        return Reply.ok(a);
    }

    private Reply overdueList(Req q) {
        String company = db.scopeCompany(q.user, q.p("companyId"));
        boolean onlyOverdue = !"false".equals(q.p("notMaintian"));
        List<JsonObject> list = db.elevatorsOf(company).stream()
                .filter(e -> !onlyOverdue || db.overdue(e))
                .sorted(Comparator.comparingLong(db::lastMaintain))
                .map(e -> obj("id", s(e, "id"), "deviceId", s(e, "deviceId"), "innerCode", s(e, "innerCode"),
                        "number", s(e, "number"), "projectName", db.projectName(e), "customName", db.customName(e),
                        "halfMonthTime", s(e, "halfMonthTime"), "maintainUnitName", db.companyName(s(e, "maintenanceUnitId")),
                        "useUnitId", s(e, "useUnitId"), "deactivate", Store.b(e, "deactivate"),
                        "overdueTime", String.valueOf(db.overdueDays(e))))
                .collect(Collectors.toList());
        return Reply.page("records", list, q);
    }

    // ---------- 使用登记与运维 ----------

    private Reply registration(Req q) {
        String number = q.p("number");
        JsonObject reg = Store.find(db.registrations, "number", number);
        JsonObject e = db.elevatorByNumber(number);
        if (reg == null && e == null) return Reply.fail(500, "未找到该电梯的使用登记信息");
        // 先取电梯档案，再用已保存的使用登记覆盖
        JsonObject o = new JsonObject();
        if (e != null) {
            for (String f : REG_FIELDS) {
                if (!"id".equals(f)) Http.put(o, f, s(e, f));
            }
            Http.put(o, "model", s(e, "elevatorModel"));
            Http.put(o, "projectName", db.projectName(e));
            Http.put(o, "useName", db.companyName(s(e, "useUnitId")));
            Http.put(o, "maintainerName", db.companyName(s(e, "maintenanceUnitId")));
        }
        if (reg != null) reg.entrySet().forEach(en -> o.add(en.getKey(), en.getValue().deepCopy()));
        return Reply.ok(o);
    }

    private Reply submitRegistration(Req q) {
        JsonObject in = q.body();
        String[][] required = {{"useName", "使用单位名称"}, {"deviceId", "设备代码"}, {"projectName", "项目名称"},
                {"number", "电梯编号"}, {"license", "使用登记证编码"}};
        for (String[] f : required) if (empty(s(in, f[0]))) return Reply.fail(400, "请填入必填项" + f[1] + "后再提交");
        JsonObject reg = Store.byId(db.registrations, s(in, "id"));
        if (reg == null) reg = Store.find(db.registrations, "number", s(in, "number"));
        if (reg == null) {
            reg = obj("id", db.newId("reg"));
            db.registrations.add(reg);
        }
        for (String f : REG_FIELDS) {
            if (!"id".equals(f) && in.has(f)) Http.put(reg, f, s(in, f));
        }
        JsonObject e = db.elevatorByNumber(s(in, "number"));
        if (e != null) {
            for (String[] m : REG_TO_ELEVATOR) if (!empty(s(in, m[0]))) e.addProperty(m[1], s(in, m[0]));
        }
        return Reply.ok(s(reg, "id"));
    }

    private Reply submitOperation(Req q) {
        JsonObject in = q.body();
        JsonObject e = db.elevatorByNumber(s(in, "number"));
        if (e == null) return Reply.fail(500, "电梯不存在");
        if (!db.allowed(q.user, e)) return Reply.fail(403, "该电梯不由本单位维保");
        if (empty(s(in, "signature"))) return Reply.fail(400, "请在维保人员栏签名后再提交");
        JsonObject op = obj("id", db.newId("op"), "userId", s(q.user, "id"), "elevatorId", s(e, "id"),
                "number", s(e, "number"), "grade", s(in, "grade"), "accuracy", s(in, "accuracy"),
                "latitude", s(in, "latitude"), "position", s(in, "position"), "signature", s(in, "signature"),
                "discern", s(in, "discern"), "location", Store.b(in, "location"), "netstat", Store.b(in, "netstat"),
                "createTime", String.valueOf(Store.now()));
        db.operations.add(op);
        return Reply.ok(s(op, "id"));
    }

    private Reply operations(Req q) {
        String filter = q.p("number");
        List<JsonObject> list = db.operations.stream()
                .filter(o -> s(q.user, "id").equals(s(o, "userId")) && Store.contains(s(o, "number"), filter))
                .sorted(Comparator.comparingLong((JsonObject o) -> Store.l(o, "createTime", 0)).reversed())
                .map(o -> {
                    JsonObject e = db.elevator(s(o, "elevatorId"));
                    return obj("projectName", db.projectName(e), "maintainName", db.companyName(s(e, "maintenanceUnitId")),
                            "position", s(o, "position"), "grade", s(o, "grade") == null ? "1" : s(o, "grade"),
                            "number", s(o, "number"));
                })
                .collect(Collectors.toList());
        return Reply.page("records", list, q);
    }

    // ---------- 电梯录入 ----------

    private Reply enterInfo(Req q) {
        String code = q.p("code");
        String number = q.p("number");
        if (code == null) return Reply.fail(400, "请输入统一社会信用代码");
        if (number == null) return Reply.fail(400, "请输入电梯编号");
        for (JsonObject r : db.registry) {
            if (code.equals(s(r, "code")) && number.equals(s(r, "number"))) {
                JsonObject o = r.deepCopy();
                o.remove("code");
                o.remove("number");
                return Reply.ok(o);
            }
        }
        JsonObject e = db.elevatorByNumber(number);
        JsonObject use = e == null ? null : db.company(s(e, "useUnitId"));
        if (use == null || !code.equals(s(use, "creditCode"))) return Reply.fail(404, "未查询到该电梯的登记信息");
        return Reply.ok(obj("useUnitId", s(e, "useUnitId"), "projectId", s(e, "projectId"),
                "maintenanceUnitId", s(e, "maintenanceUnitId"), "companyName", s(use, "name"),
                "registrationNum", s(e, "license"), "deviceRegistrationCode", s(e, "deviceId"),
                "deviceModel", s(e, "elevatorModel"), "electronicLabelNum", s(e, "number"),
                "internalNum", s(e, "innerCode"), "makeUnitsName", s(e, "manufacturingUnit"),
                "installUnitsName", s(e, "install"), "lastInspectUnit", s(e, "annualInsUnit"),
                "maintainUnitName", db.companyName(s(e, "maintenanceUnitId")), "factoryCode", s(e, "serialNumber"),
                "elevator", obj("p30001001", s(e, "ratedLoad"), "p30001002", s(e, "speed"),
                        "p30001005", s(e, "doorNumbers"), "p30001064", s(e, "liftHeight"),
                        "p30001073", s(e, "nominalWidth"), "p30001065", s(e, "slope"),
                        "p30001066", s(e, "sectionLength"))));
    }

    private Reply projects(Req q) {
        String company = db.scopeCompany(q.user, q.p("id"));
        List<JsonObject> list = db.projectsOf(company).stream()
                .map(p -> obj("id", s(p, "id"), "projectName", s(p, "projectName"), "useUnitId", s(p, "useUnitId")))
                .collect(Collectors.toList());
        return Reply.page("records", list, q);
    }

    private Reply companyUsers(Req q) {
        String company = q.p("companyId");
        String type = q.p("type");
        JsonArray a = new JsonArray();
        for (JsonObject u : db.users) {
            if (company != null && company.equals(s(u, "companyId")) && (type == null || type.equals(s(u, "type")))) {
                a.add(obj("id", s(u, "id"), "username", s(u, "username"), "realName", s(u, "realName"), "mobile", s(u, "mobile")));
            }
        }
        return Reply.ok(a);
    }

    /** 为使用单位开通安全员账号（无密码，经"忘记密码"设定后可登录） */
    private Reply addSafety(Req q) {
        JsonObject in = q.body();
        JsonObject company = db.company(s(in, "companyId"));
        if (company == null || !"USE".equals(s(company, "type"))) return Reply.fail(400, "使用单位不存在");
        String phone = s(in, "phone");
        if (!UserApi.validMobile(phone)) return Reply.fail(400, "请输入正确的手机号");
        if (empty(s(in, "realName"))) return Reply.fail(400, "请输入名称");
        if (db.userByMobile(phone) != null) return Reply.fail(400, "该手机号已注册");
        JsonObject u = obj("id", db.newId("u"), "mobile", phone, "username", s(in, "realName"),
                "realName", s(in, "realName"), "companyId", s(company, "id"), "type", "SECURITY",
                "postId", "GENERAL", "expert", "NOT_APPLIED", "member", false, "sex", 0,
                "role", obj("id", "r-security", "name", "ROLE_SECURITY", "menuIds", ""));
        db.users.add(u);
        return Reply.ok(s(u, "id"));
    }

    /** Spring 风格的 HTTP 400 */
    private static Reply badRequest(String message) {
        // Spring Boot's default error body also carries timestamp and path fields, which this
        // reply leaves out.
        return Reply.json(400, obj("status", 400, "error", "Bad Request", "message", message));
    }

    private Reply add(Req q) {
        JsonObject in = q.body();
        String number = s(in, "number");
        String deviceId = s(in, "deviceId");
        if (empty(number)) return badRequest("电梯编号不能为空");
        if (db.elevatorByNumber(number) != null) return badRequest("电梯编号 " + number + " 已存在");
        if (empty(deviceId)) return badRequest("设备代码不能为空");
        if (Store.find(db.elevators, "deviceId", deviceId) != null) return badRequest("设备代码 " + deviceId + " 已存在");
        JsonObject project = db.project(s(in, "projectId"));
        if (project == null) return badRequest("所属项目不存在");
        String useUnitId = empty(s(in, "useUnitId")) ? s(project, "useUnitId") : s(in, "useUnitId");
        if (!"USE".equals(s(db.company(useUnitId), "type"))) return badRequest("使用单位不存在");
        String mUnitId = empty(s(in, "maintenanceUnitId")) ? s(q.user, "companyId") : s(in, "maintenanceUnitId");
        if (!"MAINTENANCE".equals(s(db.company(mUnitId), "type"))) return badRequest("维保单位不存在");
        if (!DRIVE_MODES.containsKey(s(in, "driveMode"))) return badRequest("驱动方式不正确：" + s(in, "driveMode"));
        if (!empty(s(in, "variety")) && !VARIETIES.containsKey(s(in, "variety"))) return badRequest("电梯品种不正确：" + s(in, "variety"));
        if (!empty(s(in, "location")) && !s(in, "location").matches("INDOOR|OUTDOOR")) return badRequest("安装位置不正确：" + s(in, "location"));
        for (String f : NUMERIC) {
            String v = s(in, f);
            if (!empty(v) && !v.trim().matches("-?\\d+(\\.\\d+)?")) return badRequest(f + " 须为数字：" + v);
        }
        if (!empty(s(in, "securityId")) && db.user(s(in, "securityId")) == null) return badRequest("安全员不存在");
        JsonObject e = new JsonObject();
        for (String k : in.keySet()) {
            if (!empty(s(in, k))) e.addProperty(k, s(in, k).trim());
        }
        e.addProperty("id", db.newId("e"));
        e.addProperty("useUnitId", useUnitId);
        e.addProperty("maintenanceUnitId", mUnitId);
        if ("MAINTENANCE_STAFF".equals(s(q.user, "postId"))) e.addProperty("maintenanceStaffId", s(q.user, "id"));
        e.addProperty("type", VARIETIES.getOrDefault(s(in, "variety"), "电梯"));
        e.addProperty("deactivate", false);
        e.addProperty("gradeApplyType", 1);
        e.addProperty("createTime", String.valueOf(Store.now()));
        db.elevators.add(e);
        return Reply.ok(s(e, "id"));
    }
}
