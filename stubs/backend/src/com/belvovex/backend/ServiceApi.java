/*
 * 后台替身：代替真实后台的维修记录接口（service/review、GET/POST service、service/update、service/data）、
 * 投诉提交（complaint/add）和首页广告（ad/arch）。
 * 维修记录状态：REVIEW_UNCERTIFIDE 待提交 → REVIEWING 审核中 → REVIEW_SUCCESS / REVIEW_FAIL（审核不在 App 中进行）。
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

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class ServiceApi {

    private final Store db;

    ServiceApi(Store db) {
        this.db = db;
    }

    void register(BackendServer.Routes r) {
        r.auth("GET service/review", this::review);
        r.auth("GET service", this::details);
        r.auth("POST service/update", this::update);
        r.auth("POST service", this::create);
        r.auth("GET service/data", this::statistics);
        r.strict("POST complaint/add", this::complaint);
        r.pub("GET ad/arch", this::ads);
    }

    private List<JsonObject> ofCompany(String company) {
        return db.services.stream()
                .filter(x -> db.inScope(company, s(x, "elevatorId")))
                .sorted(Comparator.comparingLong((JsonObject x) -> Store.l(x, "sDate", 0)).reversed())
                .collect(Collectors.toList());
    }

    private Reply review(Req q) {
        String status = q.p("status");
        List<JsonObject> list = ofCompany(s(q.user, "companyId")).stream()
                .filter(x -> status == null || status.equals(s(x, "status")))
                .map(x -> {
                    JsonObject e = db.elevator(s(x, "elevatorId"));
                    return obj("id", s(x, "id"), "status", s(x, "status"),
                            "sDate", s(x, "sDate") == null ? "0" : s(x, "sDate"),
                            "elevator", obj("number", s(e, "number"), "customName", db.customName(e),
                                    "projectName", db.projectName(e), "innerCode", s(e, "innerCode")));
                })
                .collect(Collectors.toList());
        return Reply.page("details", list, q);
    }

    private JsonObject json(JsonObject x) {
        JsonObject e = db.elevator(s(x, "elevatorId"));
        return obj("id", s(x, "id"), "elevatorId", s(x, "elevatorId"), "number", s(e, "number"),
                "status", s(x, "status"), "fault", s(x, "fault"), "faultDeal", s(x, "faultDeal"),
                "parts", s(x, "parts"), "note", s(x, "note"),
                "photo", x.has("photo") ? x.get("photo").deepCopy() : new JsonArray(),
                "maintainUserSignature", s(x, "maintainUserSignature"),
                "securityUserSignature", s(x, "securityUserSignature"), "sDate", s(x, "sDate"),
                "serviceType", (int) Store.l(x, "serviceType", 1), "projectName", db.projectName(e),
                "customName", db.customName(e), "innerCode", s(e, "innerCode"),
                "maintainUnitId", s(e, "maintenanceUnitId"), "projectId", s(e, "projectId"), "userId", s(x, "userId"));
    }

    private JsonObject find(Req q, String id) {
        JsonObject x = Store.byId(db.services, id);
        String company = s(q.user, "companyId");
        return x != null && db.inScope(company, s(x, "elevatorId")) ? x : null;
    }

    private Reply details(Req q) {
        JsonObject x = find(q, q.p("id"));
        return x == null ? Reply.fail(500, "维修记录不存在") : Reply.ok(json(x));
    }

    private Reply update(Req q) {
        JsonObject in = q.body();
        JsonObject x = find(q, s(in, "id"));
        if (x == null) return Reply.fail(500, "维修记录不存在");
        if (!"REVIEW_UNCERTIFIDE".equals(s(x, "status"))) return Reply.fail(400, "该维修记录已提交审核，不能修改");
        if (empty(s(in, "fault") != null ? s(in, "fault") : s(x, "fault"))) return Reply.fail(400, "请输入故障现象描述");
        if (empty(s(in, "maintainUserSignature")) && empty(s(x, "maintainUserSignature"))) {
            return Reply.fail(400, "请选择维保人员栏签名再提交");
        }
        for (String f : new String[]{"fault", "faultDeal", "parts", "note"}) {
            if (s(in, f) != null) x.addProperty(f, s(in, f));
        }
        if (!empty(s(in, "maintainUserSignature"))) x.addProperty("maintainUserSignature", s(in, "maintainUserSignature"));
        JsonArray photos = x.has("photo") ? x.getAsJsonArray("photo") : new JsonArray();
        if (in.has("photo") && in.get("photo").isJsonArray()) {
            for (JsonElement p : in.getAsJsonArray("photo")) if (!photos.contains(p)) photos.add(p);
        }
        x.add("photo", photos);
        x.addProperty("status", "REVIEWING");
        x.addProperty("sDate", empty(s(in, "sDate")) ? String.valueOf(Store.now()) : s(in, "sDate"));
        x.addProperty("userId", s(q.user, "id"));
        return Reply.ok(s(x, "id"));
    }

    /** 扫码新建维修记录，直接进入审核中 */
    private Reply create(Req q) {
        JsonObject e = db.elevator(q.p("elevatorId"));
        if (e == null) return Reply.fail(400, "电梯不存在");
        if (!db.allowed(q.user, e)) {
            return Reply.fail(403, "该电梯不由本单位维保");
        }
        if (q.p("fault") == null) return Reply.fail(400, "请输入故障现象描述");
        if (q.p("maintainUserSignature") == null) return Reply.fail(400, "请选择维保人员栏签名再提交");
        String type = q.p("type");
        if (!"SERVICE".equals(type) && !"INS_SERVICE".equals(type)) return Reply.fail(400, "维修类型不正确");
        JsonArray photos = new JsonArray();
        if (q.p("photo") != null) {
            for (String p : q.p("photo").split(",")) if (!p.trim().isEmpty()) photos.add(p.trim());
        }
        JsonObject x = obj("id", db.newId("sv"), "elevatorId", s(e, "id"), "userId", s(q.user, "id"),
                "status", "REVIEWING", "fault", q.p("fault"), "faultDeal", q.p("faultDeal"), "parts", q.p("parts"),
                "note", q.p("note"), "photo", photos, "maintainUserSignature", q.p("maintainUserSignature"),
                "sDate", String.valueOf(Store.now()), "serviceType", "SERVICE".equals(type) ? 1 : 2,
                "maintainUnitId", s(e, "maintenanceUnitId"), "projectId", s(e, "projectId"));
        db.services.add(x);
        return Reply.ok(s(x, "id"));
    }

    private Reply statistics(Req q) {
        List<JsonObject> list = ofCompany(db.scopeCompany(q.user, q.p("id"))).stream().map(this::json).collect(Collectors.toList());
        return Reply.page("records", list, q);
    }

    /** 投诉；App 不看 code，失败用 HTTP 400 */
    private Reply complaint(Req q) {
        String error = null;
        JsonObject e = db.elevatorByNumber(q.p("elevatorNum"));
        String img = q.p("img");
        int imgCount = img == null ? 0 : (int) java.util.Arrays.stream(img.split(",")).filter(x -> !x.trim().isEmpty()).count();
        if (q.p("elevatorNum") == null) error = "电梯编号不能为空";
        else if (e == null) error = "电梯编号不存在";
        else if (q.p("userName") == null) error = "姓名不能为空";
        else if (q.p("content") == null) error = "投诉内容不能为空";
        else if (imgCount < 1) error = "请至少上传一张图片";
        else if (imgCount > 3) error = "最多只能提交三张照片";
        if (error != null) return Reply.json(400, Reply.envelope(400, error));
        db.complaints.add(obj("id", db.newId("cp"), "elevatorId", s(e, "id"), "elevatorNum", s(e, "number"),
                "img", img, "phone", q.p("phone"), "userName", q.p("userName"), "projectName", q.p("projectName"),
                "content", q.p("content"), "userId", s(q.user, "id"), "maintainUnitId", s(e, "maintenanceUnitId"),
                "createTime", String.valueOf(Store.now())));
        return Reply.ok("提交成功");
    }

    /** Spring Data 风格的分页 */
    private Reply ads(Req q) {
        String type = q.p("type");
        List<JsonObject> all = Store.where(db.ads, a -> type == null || type.equals(s(a, "type")));
        int page = q.page();
        int size = q.size();
        JsonArray content = new JsonArray();
        for (JsonObject a : Http.slice(all, page, size)) {
            content.add(obj("id", s(a, "id"), "content", s(a, "content"), "imgUrl", s(a, "imgUrl"),
                    "type", s(a, "type"), "createTime", Store.l(a, "createTime", 0)));
        }
        int pages = (all.size() + size - 1) / size;
        JsonObject sort = obj("sorted", false, "unsorted", true);
        return Reply.ok(obj("content", content, "totalPages", pages, "totalElements", all.size(), "number", page,
                "size", size, "numberOfElements", content.size(), "first", page == 0, "last", page >= pages - 1,
                "pageable", obj("pageNumber", page, "pageSize", size, "offset", page * size, "paged", true,
                        "unpaged", false, "sort", sort.deepCopy()),
                "sort", sort));
    }
}
