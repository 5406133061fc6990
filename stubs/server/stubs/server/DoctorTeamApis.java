package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Raw;

import static stubs.server.CommApis.age;
import static stubs.server.CommApis.doctor;
import static stubs.server.CommApis.doctorItem;
import static stubs.server.CommApis.money;
import static stubs.server.CommApis.obj;
import static stubs.server.CommApis.opt;
import static stubs.server.CommApis.pick;
import static stubs.server.CommApis.str;
import static stubs.server.CommApis.top;
import static stubs.server.CommApis.user;

/**
 * Backend stand-in: the doctor-team and network-hospital endpoints (team doctor lists and filters,
 * departments, hospitals, provinces, following a doctor, the family members a consultation is for,
 * the wallet summary of the doctor page and the doctors' online state). Answers come from the
 * Store's tables (doctors, depts, hospitals, professions, families, favorites).
 */
final class DoctorTeamApis {

    static void register() {
        // 专家团队科室 (show_index=1: 只要首页热门科室)
        BackendServer.route("person:api/Hospital_api/get_dtm_dept_list", (req, store) -> {
            boolean index = "1".equals(req.get("show_index"));
            JsonArray out = new JsonArray();
            // 筛选用的列表 (科室、医院、职称) 第一行为不限 (code 0): the list screen starts on it and goes back to it
            if (!index) {
                out.add(obj("dept_code", "0", "dept_name", "全部科室", "list_img", ""));
            }
            for (JsonElement e : store.table("depts")) {
                JsonObject d = e.getAsJsonObject();
                if ("1".equals(str(d, "team")) && (!index || "1".equals(str(d, "hot")))) {
                    out.add(pick(d, "dept_code", "dept_name", "list_img"));
                }
            }
            return out;
        });
        BackendServer.route("person:api/hospital_api/get_dtm_hospital_list", (req, store) -> {
            JsonArray out = new JsonArray();
            out.add(obj("hos_code", "0", "hos_name", "全部医院"));
            for (JsonElement e : store.table("hospitals")) {
                if ("1".equals(str(e.getAsJsonObject(), "team"))) {
                    out.add(pick(e.getAsJsonObject(), "hos_code", "hos_name"));
                }
            }
            return out;
        });
        BackendServer.route("person:api/doctor_api/get_doctor_professiona", (req, store) -> {
            JsonArray out = new JsonArray();
            out.add(obj("code", "0", "name", "全部职称"));
            out.addAll(store.table("professions"));
            return out;
        });
        // 医生列表: 按科室、职称、医院、团队/网络医院、中医、搜索词筛选; 在线的排前面; 每页 10 个 (不带 page 时全部, 如网络医院的列表)
        BackendServer.route("person:api/doctor_api/doctor_list", (req, store) -> {
            // "0" 为不限
            String dept = opt(req, "dept_code").replaceFirst("^0$", "");
            String profession = opt(req, "profession").replaceFirst("^0$", "");
            String hos = opt(req, "hos_code").replaceFirst("^0$", "");
            String team = opt(req, "team_doctor").trim();
            String word = opt(req, "search_word").trim();
            boolean chinese = "1".equals(req.get("chinese_medicine_doctor"));
            JsonArray online = new JsonArray();
            JsonArray offline = new JsonArray();
            for (JsonElement e : store.table("doctors")) {
                JsonObject d = e.getAsJsonObject();
                if ((!dept.isEmpty() && !dept.equals(str(d, "dept_code")))
                        || (!profession.isEmpty() && !profession.equals(str(d, "profession_code")))
                        || (!hos.isEmpty() && !hos.equals(str(d, "hos_code")))
                        || (!team.isEmpty() && !team.equals(str(d, "team_doctor")))
                        || (chinese && !"1".equals(str(d, "chinese_medicine_doctor")))
                        || !(str(d, "name") + " " + str(d, "dept_name") + " " + str(d, "hos_name") + " " + str(d, "expert")
                        + " " + str(d, "profession")).contains(word)) {
                    continue;
                }
                ("0".equals(str(d, "isonline")) ? online : offline).add(doctorItem(store, d));
            }
            online.addAll(offline);
            return req.get("page") == null ? online : CommApis.page(online, req.getInt("page", 1), 10);
        });
        // 网络医院科室: 该医院有医生的科室
        BackendServer.route("person:api/Hospital_api/get_department", (req, store) -> {
            String hos = opt(req, "hos_code").replaceFirst("^0$", "");
            boolean chinese = "1".equals(req.get("chinese_medicine_doctor"));
            Set<String> codes = new LinkedHashSet<>();
            for (JsonElement e : store.table("doctors")) {
                JsonObject d = e.getAsJsonObject();
                if ((hos.isEmpty() || hos.equals(str(d, "hos_code"))) && (!chinese || "1".equals(str(d, "chinese_medicine_doctor")))) {
                    codes.add(str(d, "dept_code"));
                }
            }
            JsonArray out = new JsonArray();
            // 第一行"全部科室" (code 0): the screen starts on it and goes back to it on a new province
            out.add(obj("dept_code", "0", "dept_name", "全部科室", "icon", ""));
            for (String code : codes) {
                JsonObject dept = store.find("depts", "dept_code", code);
                if (dept != null) {
                    out.add(pick(dept, "dept_code", "dept_name", "icon"));
                }
            }
            return StartApis.absolute(req, out);
        });
        // 有网络医院的省份, 各带其医院 (hos_codes: hos_code, hos_name)
        BackendServer.route("person:api/area_api/get_dist_list", (req, store) -> {
            Map<String, JsonArray> provinces = new LinkedHashMap<>();
            for (JsonElement e : store.table("hospitals")) {
                provinces.computeIfAbsent(str(e.getAsJsonObject(), "province"), p -> new JsonArray())
                        .add(pick(e.getAsJsonObject(), "hos_code", "hos_name"));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> p : provinces.entrySet()) {
                JsonObject province = obj("name", p.getKey());
                province.add("hos_codes", p.getValue());
                out.add(province);
            }
            return out;
        });
        // 关注 (type 2) / 取消关注 (type 1) 医生
        BackendServer.route("person:api/doctor_api/favor_doctor", (req, store) -> {
            JsonObject u = user(req, store);
            JsonObject d = doctor(store, req.require("doctor_id"));
            String key = str(u, "uid") + "-" + str(d, "id");
            if ("1".equals(req.get("type"))) {
                if (store.delete("favorites", "key", key) == 0) {
                    throw new ApiError(40040, "尚未关注该医生");
                }
            } else {
                if (store.find("favorites", "key", key) != null) {
                    throw new ApiError(40041, "已关注该医生");
                }
                store.table("favorites").add(obj("key", key, "uid", str(u, "uid"), "doctor_id", str(d, "id"),
                        "fav_type", opt(req, "fav_type"), "ctime", String.valueOf(System.currentTimeMillis() / 1000L)));
            }
            return null;
        });
        // 医生页的钱包摘要: 余额、该医生视频费、套餐次数
        BackendServer.route("person:appcenter/get_payment_info", (req, store) -> {
            JsonObject u = user(req, store);
            JsonObject d = doctor(store, req.require("doctor_id"));
            JsonObject packages = obj("apply_A", 0, "apply_B", 0, "apply_C", 0);
            boolean any = false;
            for (JsonElement e : store.filter("user_packages", "uid", str(u, "uid"))) {
                String k = "apply_" + str(e.getAsJsonObject(), "level");
                if (packages.has(k)) {
                    packages.addProperty(k, packages.get(k).getAsInt() + e.getAsJsonObject().get("left").getAsInt());
                    any = true;
                }
            }
            JsonObject data = obj("banlance", money(str(u, "banlance")).toPlainString(),
                    "fee", money(str(d, "vconsult_fee")).intValue());
            if (any) {
                data.add("packages", packages);
            } else {
                data.add("packagess", new JsonArray());
            }
            return top(obj("data", data));
        });
        // 医生是否在线 (问诊服务器的查询口, 与 HTTP 同端口): ok=1 查询成功, data=1 在线
        BackendServer.route("query.do:", (req, store) -> {
            JsonObject d = store.find("doctors", "id", opt(req, "doctorId"));
            return new Raw(obj("ok", d == null ? 0 : 1, "data", d != null && "0".equals(str(d, "isonline")) ? 1 : 0));
        });
        // 家庭成员
        BackendServer.route("person:api/relationship_api/relation_list", (req, store) -> {
            JsonObject u = user(req, store);
            JsonArray out = new JsonArray();
            for (JsonElement e : store.filter("families", "uid", str(u, "uid"))) {
                out.add(member(e.getAsJsonObject()));
            }
            return out;
        });
        BackendServer.route("person:api/relationship_api/save_relation", (req, store) -> {
            JsonObject u = user(req, store);
            String name = req.require("name").trim();
            String birthday = req.require("birthday");
            if (!birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                throw new ApiError(40042, "出生日期格式不正确");
            }
            for (JsonElement e : store.filter("families", "uid", str(u, "uid"))) {
                if (name.equals(str(e.getAsJsonObject(), "name"))) {
                    throw new ApiError(40043, "该家庭成员已存在");
                }
            }
            JsonObject m = obj("uid", str(u, "uid"), "name", name, "sex", opt(req, "sex"), "birthday", birthday,
                    "is_default", 0, "weight", "", "yp_all", "");
            store.insert("families", "id", m);
            return member(m);
        });
        BackendServer.route("person:api/relationship_api/del_relation", (req, store) -> {
            JsonObject u = user(req, store);
            JsonObject m = store.find("families", "id", req.require("id"));
            if (m == null || !str(m, "uid").equals(str(u, "uid"))) {
                throw new ApiError(CommApis.ERR_NO_DATA, "家庭成员不存在");
            }
            if (m.get("is_default").getAsInt() == 1) {
                throw new ApiError(40044, "不能删除本人");
            }
            store.delete("families", "id", str(m, "id"));
            return null;
        });
    }

    private static JsonObject member(JsonObject m) {
        JsonObject out = pick(m, "name", "birthday", "yp_all", "weight");
        out.addProperty("sex", CommApis.sexWord(str(m, "sex")));
        out.addProperty("id", Integer.parseInt(str(m, "id")));
        out.addProperty("is_default", m.get("is_default").getAsInt());
        out.addProperty("age", age(str(m, "birthday")));
        return out;
    }

    private DoctorTeamApis() {
    }
}
