package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in: the health record's endpoints (package modular.home.healthrecord): lifestyle,
 * illness history and allergies, the four measurements (blood pressure, sugar, weight, lipids),
 * photos and paper reports, and the report screens. Every answer is computed from the request and
 * these {@link Store} tables (seeded from stubs/data/backend.json), rows keyed by the signed-in
 * user's uid:
 * <ul>
 * <li>lifestyles: one row per user, the answers under the names life_detail gives back;</li>
 * <li>medical_dict {id, type, name}: the dictionary medical_data lists and the illness search
 * reads (types allergic, food, yichuan, old_illness, illness, symptom, family);
 * medical_records: one row per user with the allergy and history sections (names and ids);
 * user_illness {uid, relation, relation_name, illness_id, name}: the user's own (relation 0) and
 * the family's illnesses;</li>
 * <li>blood_pressure, blood_glucose, physique, blood_fat: the readings as sent (examination_time
 * in seconds, except blood_fat, whose add lives in ScreensApis and keeps the time as typed); the
 * results (偏高, BMI ...) are worked out when listed;</li>
 * <li>upload_reports: the uploaded photos and paper reports (pictures under img/report/);</li>
 * <li>assessment_reports, check_reports, heart_data: the reports the report screens list.</li>
 * </ul>
 */
final class HealthRecordApis {

    private static final int PAGE_SIZE = 10;
    /** The list screens' "no data" (they show 暂无数据). */
    private static final int ERR_NO_DATA = 400007;
    /** A page past the last one (the lists' "no more"). */
    private static final int ERR_NO_MORE = 400009;
    private static final int ERR_PARAM = 400001;

    static void register() {
        lifestyle();
        history();
        measurements();
        photos();
        reports();
    }

    // ---------------------------------------------------------------- lifestyle

    /** Field of the lifestyle record (as life_detail answers it) by the name Lifestyle/add sends. */
    private static final Map<String, String> LIFE_FIELDS = new LinkedHashMap<>();
    /** Answers not given yet: "-1" for a choice, "0" for a number, "-4" for the sleep quality. */
    private static final Map<String, String> LIFE_DEFAULTS = new LinkedHashMap<>();

    static {
        String[][] fields = {
                {"exercise", "physical_exercise", "-1"}, {"frequency", "exercise_frequency", "-1"},
                {"ty_item", "exercise_item", "-1"}, {"ty_time", "exercise_time", "-1"},
                {"dietHabit", "eating_habits", "-1"}, {"dietHobby", "eating_hobby", "-1"},
                {"vegetable", "eating_vegetable", "-1"}, {"fruit", "eating_fruit", "-1"},
                {"grains", "eating_grains", "-1"}, {"dine", "dine_ontime", "-1"},
                {"sleep", "sleep_quality", "-4"}, {"snoring", "sleep_snoring", "-1"},
                {"sleep_hour", "sleep_hour", "0"}, {"living", "bedtime_style", "-1"},
                {"living_hour", "bedtime_hour", "0"}, {"crap_quality", "crap_quality", "-1"},
                {"pee_quality", "pee_quality", "-1"}, {"crap_day", "crap_day", "0"},
                {"crap", "crap", "0"}, {"pee", "pee", "0"}, {"smoking", "smoke", "-1"},
                {"daysmok", "situation", "-1"}, {"somage", "smoking_age", "0"},
                {"wsomage", "withdrawal_age", "0"}, {"smoked_age", "smoked_age", "0"},
                {"drinking", "drink", "-1"}, {"daynum", "d_sit", "0"}, {"sdage", "d_wage", "0"},
                {"drink_over", "drink_over", "-1"}, {"drink_type", "drink_type", "-1"}};
        for (String[] f : fields) {
            LIFE_FIELDS.put(f[0], f[1]);
            LIFE_DEFAULTS.put(f[1], f[2]);
        }
        // the drinking age: read back, never sent
        LIFE_DEFAULTS.put("d_age", "0");
    }

    /** The sections Lifestyle/add takes (data_type): all of them at once or one of them. */
    private static final List<String> LIFE_SECTIONS = Arrays.asList(
            "all", "tiyu", "yinshi", "dine", "smoke", "drink", "sleep", "daxb", "qiju");

    private static void lifestyle() {
        // 生活方式: the user's answers, unanswered ones at their defaults
        BackendServer.route("Lifestyle/life_detail", (req, store) -> {
            JsonObject row = store.find("lifestyles", "uid", ScreensApis.uid(req, store));
            JsonObject out = new JsonObject();
            for (Map.Entry<String, String> e : LIFE_DEFAULTS.entrySet()) {
                String v = row == null ? "" : ScreensApis.str(row, e.getKey());
                out.addProperty(e.getKey(), v.isEmpty() ? e.getValue() : v);
            }
            return out;
        });
        // 保存生活方式 (the whole form, or one section): the answers sent replace the stored ones
        BackendServer.route("Lifestyle/add", (req, store) -> {
            String uid = ScreensApis.uid(req, store);
            if (!LIFE_SECTIONS.contains(req.get("data_type"))) {
                throw new BackendServer.ApiError(ERR_PARAM, "data_type 不正确");
            }
            JsonObject row = store.find("lifestyles", "uid", uid);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("uid", uid);
                store.table("lifestyles").add(row);
            }
            for (Map.Entry<String, String> e : LIFE_FIELDS.entrySet()) {
                String v = req.get(e.getKey());
                if (v != null && !v.isEmpty()) {
                    row.addProperty(e.getValue(), v);
                }
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- illness history, allergies

    /** medical_records fields by the type set_userrecord sends: 1 drug, 6 food, 2 genetic, 3 past, 7 symptoms. */
    private static final Map<String, String> RECORD_SECTIONS = new LinkedHashMap<>();
    /** medical_dict type of the illness search's type: 2 genetic, 3 past, 4 current, 5 family. */
    private static final Map<String, String> SEARCH_TYPES = new LinkedHashMap<>();
    /** edited_record field of each family relation (1 father ... 5 others), 0 the user. */
    private static final String[] RELATION_FIELDS = {"ziji", "fuqing", "muqing", "xiongmei", "zinv", "qita"};

    static {
        RECORD_SECTIONS.put("1", "drug_allergies");
        RECORD_SECTIONS.put("6", "food_allergies");
        RECORD_SECTIONS.put("2", "genetic_history");
        RECORD_SECTIONS.put("3", "past_illness");
        RECORD_SECTIONS.put("7", "illness_symptom");
        SEARCH_TYPES.put("2", "yichuan");
        SEARCH_TYPES.put("3", "old_illness");
        SEARCH_TYPES.put("4", "illness");
        SEARCH_TYPES.put("5", "family");
    }

    private static void history() {
        // 病史信息: allergies and histories (names joined by 、, ids by ,), the illnesses of the user
        // (relation 0) and the family, and which family members have any
        BackendServer.route("medical_history/get_userrecord", (req, store) -> {
            String uid = ScreensApis.uid(req, store);
            JsonObject record = store.find("medical_records", "uid", uid);
            JsonObject out = new JsonObject();
            for (String f : RECORD_SECTIONS.values()) {
                out.addProperty(f, record == null ? "" : ScreensApis.str(record, f));
                out.addProperty(f + "_ids", record == null ? "" : ScreensApis.str(record, f + "_ids"));
            }
            JsonArray illnesses = store.filter("user_illness", "uid", uid);
            JsonObject edited = new JsonObject();
            for (int relation = 0; relation < RELATION_FIELDS.length; relation++) {
                edited.addProperty(RELATION_FIELDS[relation], "-1");
            }
            for (JsonElement e : illnesses) {
                int relation = ScreensApis.num(e.getAsJsonObject(), "relation");
                if (relation >= 0 && relation < RELATION_FIELDS.length) {
                    edited.addProperty(RELATION_FIELDS[relation], "1");
                }
            }
            out.add("user_record", illnesses);
            out.add("edited_record", edited);
            return out;
        });
        // 选项: the dictionary by type
        BackendServer.route("medical_history/medical_data", (req, store) -> {
            ScreensApis.uid(req, store);
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (String type : new String[]{"allergic", "food", "yichuan", "old_illness", "illness", "symptom", "family"}) {
                byType.put(type, new JsonArray());
            }
            for (JsonElement e : store.table("medical_dict")) {
                JsonObject d = e.getAsJsonObject();
                JsonArray list = byType.get(ScreensApis.str(d, "type"));
                if (list != null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("name", ScreensApis.str(d, "name"));
                    m.addProperty("id", ScreensApis.str(d, "id"));
                    list.add(m);
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("type", e.getKey());
                o.add("data", e.getValue());
                out.add(o);
            }
            return out;
        });
        // 疾病库搜索: the dictionary entries of the type whose name holds the keyword
        BackendServer.route("Disease_repertory/get_no_disease", (req, store) -> {
            ScreensApis.uid(req, store);
            String type = req.get("type") == null ? null : SEARCH_TYPES.get(req.get("type"));
            String keyword = req.get("keyword") == null ? "" : req.get("keyword");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.table("medical_dict")) {
                JsonObject d = e.getAsJsonObject();
                if ((type == null || type.equals(ScreensApis.str(d, "type"))) && ScreensApis.str(d, "name").contains(keyword)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", ScreensApis.str(d, "id"));
                    o.addProperty("disease_name", ScreensApis.str(d, "name"));
                    out.add(o);
                }
            }
            return out;
        });
        // 设置过敏史、遗传史、既往史、症状: the section becomes the ids and names sent ("" clears it)
        BackendServer.route("medical_history/set_userrecord", (req, store) -> {
            String uid = ScreensApis.uid(req, store);
            String field = RECORD_SECTIONS.get(req.get("type"));
            if (field == null) {
                throw new BackendServer.ApiError(ERR_PARAM, "type 不正确");
            }
            String ids = req.get("list") == null ? "" : req.get("list");
            String names = req.get("listname") == null ? "" : req.get("listname");
            if (ids.isEmpty() != names.isEmpty() || !ids.isEmpty() && ids.split(",").length != names.split("、").length) {
                throw new BackendServer.ApiError(ERR_PARAM, "list 与 listname 不对应");
            }
            JsonObject record = store.find("medical_records", "uid", uid);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("uid", uid);
                store.table("medical_records").add(record);
            }
            record.addProperty(field, names);
            record.addProperty(field + "_ids", ids);
            return null;
        });
        // 设置现患疾病 (type 0) 和家族病史 (type 1 父亲 ... 5 其他, named by type_name): the illnesses of
        // that relation become the dictionary entries listed ("" clears them)
        BackendServer.route("medical_history/addHealth", (req, store) -> {
            String uid = ScreensApis.uid(req, store);
            String relation = req.get("type");
            if (relation == null || !relation.matches("[0-5]")) {
                throw new BackendServer.ApiError(ERR_PARAM, "type 不正确");
            }
            String ids = req.get("list") == null ? "" : req.get("list");
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
                JsonObject d = store.find("medical_dict", "id", id);
                if (d == null) {
                    throw new BackendServer.ApiError(ERR_PARAM, "疾病不存在: " + id);
                }
                JsonObject r = new JsonObject();
                r.addProperty("uid", uid);
                r.addProperty("relation", relation);
                r.addProperty("relation_name", "5".equals(relation) ? nz(req.get("type_name")) : "");
                r.addProperty("illness_id", id);
                r.addProperty("name", ScreensApis.str(d, "name"));
                r.addProperty("situation", "");
                r.addProperty("beill_time", "");
                r.addProperty("taking_meds", "");
                r.addProperty("dosage", "");
                r.addProperty("drug_dosage", "");
                rows.add(r);
            }
            JsonArray table = store.table("user_illness");
            for (int i = table.size() - 1; i >= 0; i--) {
                JsonObject r = table.get(i).getAsJsonObject();
                if (uid.equals(ScreensApis.str(r, "uid")) && relation.equals(ScreensApis.str(r, "relation"))) {
                    table.remove(i);
                }
            }
            for (JsonObject r : rows) {
                store.insert("user_illness", "id", r);
            }
            return null;
        });
        // 现患疾病详情: list is [{a: id of the user's illness, b: taking_meds, c: situation, d: drug_dosage,
        // e: beill_time, f: dosage}]
        BackendServer.route("medical_history/setHealth", (req, store) -> {
            String uid = ScreensApis.uid(req, store);
            String[][] fields = {{"b", "taking_meds"}, {"c", "situation"}, {"d", "drug_dosage"}, {"e", "beill_time"}, {"f", "dosage"}};
            JsonArray list;
            try {
                list = new com.google.gson.JsonParser().parse(nz(req.get("list"))).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new BackendServer.ApiError(ERR_PARAM, "list 不正确");
            }
            for (JsonElement e : list) {
                JsonObject post = e.getAsJsonObject();
                JsonObject r = store.find("user_illness", "id", ScreensApis.str(post, "a"));
                if (r == null || !uid.equals(ScreensApis.str(r, "uid"))) {
                    throw new BackendServer.ApiError(ERR_PARAM, "疾病记录不存在: " + ScreensApis.str(post, "a"));
                }
                for (String[] f : fields) {
                    r.addProperty(f[1], ScreensApis.str(post, f[0]));
                }
            }
            return null;
        });
        // 其他项: a drug, food or symptom the dictionary lacks is added to it; its id is answered
        addToDict("medical_history/add_allergie", "allergic");
        addToDict("medical_history/addFood", "food");
        addToDict("medical_history/addSymptom", "symptom");
    }

    private static void addToDict(String route, final String type) {
        BackendServer.route(route, (req, store) -> {
            ScreensApis.uid(req, store);
            String name = req.require("name").trim();
            if (name.isEmpty() || name.length() > 30) {
                throw new BackendServer.ApiError(ERR_PARAM, "名称应为1~30个字");
            }
            JsonObject entry = null;
            for (JsonElement e : store.filter("medical_dict", "type", type)) {
                if (name.equals(ScreensApis.str(e.getAsJsonObject(), "name"))) {
                    entry = e.getAsJsonObject();
                }
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("type", type);
                entry.addProperty("name", name);
                store.insert("medical_dict", "id", entry);
            }
            JsonObject out = new JsonObject();
            out.addProperty("errcode", 0);
            out.addProperty("errmsg", "");
            out.addProperty("id", Integer.parseInt(ScreensApis.str(entry, "id")));
            return new BackendServer.Raw(out);
        });
    }

    // ---------------------------------------------------------------- measurements

    private static void measurements() {
        // 血压: systolic and diastolic pressure (mmHg) are needed, the pulse rate (pr) may be left out
        BackendServer.route("cblood_pressure/add", (req, store) -> {
            JsonObject r = reading(req, store);
            double sys = number(req, "systolic_pressure", true);
            double dia = number(req, "diastolic_pressure", true);
            if (dia >= sys) {
                throw new BackendServer.ApiError(ERR_PARAM, "舒张压应低于收缩压");
            }
            r.addProperty("systolic_pressure", req.get("systolic_pressure"));
            r.addProperty("diastolic_pressure", req.get("diastolic_pressure"));
            if (number(req, "pr", false) > 0) {
                r.addProperty("pr", req.get("pr"));
            }
            store.insert("blood_pressure", "id", r);
            return null;
        });
        BackendServer.route("cblood_pressure/get_list", (req, store) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : newestFirst(store, "blood_pressure", ScreensApis.uid(req, store))) {
                list.add(pressure(r));
            }
            return listPage(list, req.getInt("page", 1));
        });
        // 血糖 (mmol/L), type 1 空腹, 2 饭后2小时, 3 随机
        BackendServer.route("cblood_glucose/add", (req, store) -> {
            JsonObject r = reading(req, store);
            number(req, "blood_glucose", true);
            String type = req.get("type");
            if (type == null || !type.matches("[123]")) {
                throw new BackendServer.ApiError(ERR_PARAM, "请选择测量方式");
            }
            r.addProperty("blood_glucose", req.get("blood_glucose"));
            r.addProperty("type", type);
            store.insert("blood_glucose", "id", r);
            return null;
        });
        BackendServer.route("cblood_glucose/get_list", (req, store) -> {
            String type = req.get("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : newestFirst(store, "blood_glucose", ScreensApis.uid(req, store))) {
                if (type == null || "0".equals(type) || type.equals(ScreensApis.str(r, "type"))) {
                    list.add(sugar(r));
                }
            }
            return listPage(list, req.getInt("page", 1));
        });
        // 身高 (cm) 体重 (kg): one of them is enough; the BMI takes the last height the user gave
        BackendServer.route("cphysique/add", (req, store) -> {
            JsonObject r = reading(req, store);
            double height = number(req, "height", false);
            double weight = number(req, "weight", false);
            if (height <= 0 && weight <= 0) {
                throw new BackendServer.ApiError(ERR_PARAM, "身高、体重至少填一项");
            }
            if (height > 0) {
                r.addProperty("height", req.get("height"));
            }
            if (weight > 0) {
                r.addProperty("weight", req.get("weight"));
            }
            store.insert("physique", "id", r);
            return null;
        });
        BackendServer.route("cphysique/get_list", (req, store) ->
                listPage(physique(newestFirst(store, "physique", ScreensApis.uid(req, store))), req.getInt("page", 1)));
        // 血脂 (mmol/L; stored by cblood_fat/add in ScreensApis with the time as typed): a value out of
        // its range is marked (*_ised_abnormal 1), TC/HDL-C below 5 is 正常
        BackendServer.route("cblood_fat/get_list", (req, store) ->
                listPage(lipids(store, ScreensApis.uid(req, store)), req.getInt("page", 1)));
    }

    /** A blood pressure reading with its mean and pulse pressure and the results. */
    private static JsonObject pressure(JsonObject r) {
        JsonObject o = r.deepCopy();
        double sys = dbl(r, "systolic_pressure");
        double dia = dbl(r, "diastolic_pressure");
        o.addProperty("mean_pressure", String.valueOf(Math.round(dia + (sys - dia) / 3)));
        o.addProperty("pulse_pressure", String.valueOf(Math.round(sys - dia)));
        o.addProperty("blood_pressure_result", sys < 90 || dia < 60 ? "偏低" : sys >= 140 || dia >= 90 ? "偏高" : "正常");
        if (r.has("pr")) {
            double pr = dbl(r, "pr");
            o.addProperty("pr_result", pr < 60 ? "心动过缓" : pr > 100 ? "心动过速" : "正常");
        }
        return o;
    }

    /** A blood sugar reading with its type by name and the result (upper limits: 空腹 6.1, 饭后2小时 7.8, 随机 11.1; below 3.9 is low). */
    private static JsonObject sugar(JsonObject r) {
        String type = ScreensApis.str(r, "type");
        double v = dbl(r, "blood_glucose");
        double high = "1".equals(type) ? 6.1 : "2".equals(type) ? 7.8 : 11.1;
        JsonObject o = r.deepCopy();
        o.addProperty("type", "1".equals(type) ? "空腹血糖" : "2".equals(type) ? "饭后2小时血糖" : "随机血糖");
        o.addProperty("result", v < 3.9 ? "偏低" : v > high ? "偏高" : "正常");
        return o;
    }

    /** Height and weight readings (latest first) with the BMI from the latest height given up to each. */
    private static List<JsonObject> physique(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject o = rows.get(i).deepCopy();
            double height = 0;
            for (int j = i; j < rows.size() && height <= 0; j++) {
                height = dbl(rows.get(j), "height");
            }
            double weight = dbl(o, "weight");
            if (height > 0 && weight > 0) {
                double bmi = weight / (height / 100) / (height / 100);
                String result = bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "超重" : "肥胖";
                o.addProperty("bmi", String.format(Locale.ROOT, "%.1f", bmi));
                o.addProperty("bmi_result", result);
                o.addProperty("weight_result", result);
            }
            list.add(o);
        }
        return list;
    }

    /**
     * The user's lipid readings, latest first: a value out of its range is marked (*_ised_abnormal
     * 1), TC/HDL-C below 5 is 正常. cblood_fat/add keeps the time as typed and no ctime: both
     * become the examination time in seconds.
     */
    private static List<JsonObject> lipids(Store store, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.filter("blood_fat", "uid", uid)) {
            JsonObject r = e.getAsJsonObject();
            JsonObject o = r.deepCopy();
            long time = secs(ScreensApis.str(r, "examination_time"));
            o.addProperty("examination_time", String.valueOf(time));
            if (!r.has("ctime")) {
                o.addProperty("ctime", String.valueOf(time));
            }
            // a value not measured (stored empty) is not judged: it reads 0, under each upper limit; HDL's is a lower one
            double chol = dbl(r, "chol"), hdl = ScreensApis.str(r, "hdl_chol").isEmpty() ? Double.NaN : dbl(r, "hdl_chol"), trig = dbl(r, "trig"), ldl = dbl(r, "calc_ldl");
            o.addProperty("chol_ised_abnormal", chol >= 5.2 ? 1 : 0);
            o.addProperty("hdl_chol_ised_abnormal", hdl < 1.0 ? 1 : 0);
            o.addProperty("trig_ised_abnormal", trig >= 1.7 ? 1 : 0);
            o.addProperty("calc_ldl_ised_abnormal", ldl >= 3.4 ? 1 : 0);
            o.addProperty("hyperlipemia", chol >= 5.2 || trig >= 1.7 || ldl >= 3.4 || hdl < 1.0 ? "血脂异常" : "正常");
            if (hdl > 0) {
                double ratio = chol / hdl;
                o.addProperty("tc_hdl", String.format(Locale.ROOT, "%.2f", ratio));
                o.addProperty("tc_hdl_result", ratio < 5 ? "正常" : "偏高");
            }
            list.add(o);
        }
        list.sort((a, b) -> {
            int c = Long.compare(secs(ScreensApis.str(b, "examination_time")), secs(ScreensApis.str(a, "examination_time")));
            return c != 0 ? c : Long.compare(secs(ScreensApis.str(b, "id")), secs(ScreensApis.str(a, "id")));
        });
        return list;
    }

    /** A new reading of the signed-in user: source, source_detail, examination_time (seconds), ctime. */
    private static JsonObject reading(BackendServer.Request req, Store store) throws BackendServer.ApiError {
        JsonObject r = new JsonObject();
        r.addProperty("uid", ScreensApis.uid(req, store));
        r.addProperty("source", nz(req.get("source")));
        r.addProperty("source_detail", nz(req.get("source_detail")));
        long now = now();
        long time = req.get("examination_time") == null ? now : secs(req.get("examination_time"));
        if (time <= 0 || time > now + 60) {
            throw new BackendServer.ApiError(ERR_PARAM, "检测时间不正确");
        }
        r.addProperty("examination_time", String.valueOf(time));
        r.addProperty("ctime", String.valueOf(now));
        return r;
    }

    /** The number in the field (0 when not given and not needed). */
    private static double number(BackendServer.Request req, String field, boolean needed) throws BackendServer.ApiError {
        String v = req.get(field);
        if (v == null || v.isEmpty()) {
            if (needed) {
                throw new BackendServer.ApiError(ERR_PARAM, "缺少参数 " + field);
            }
            return 0;
        }
        try {
            double d = Double.parseDouble(v);
            if (d <= 0) {
                throw new NumberFormatException(v);
            }
            return d;
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(ERR_PARAM, "数值不正确: " + field);
        }
    }

    /** The user's rows of the table, latest examination first (then latest stored). */
    private static List<JsonObject> newestFirst(Store store, String table, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.filter(table, "uid", uid)) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort((a, b) -> {
            int c = Long.compare(secs(ScreensApis.str(b, "examination_time")), secs(ScreensApis.str(a, "examination_time")));
            return c != 0 ? c : Long.compare(secs(ScreensApis.str(b, "id")), secs(ScreensApis.str(a, "id")));
        });
        return rows;
    }

    /** {total, size, list} of the page; an empty first page is the screens' 暂无数据, an empty later one their end. */
    private static JsonObject listPage(List<JsonObject> rows, int page) throws BackendServer.ApiError {
        JsonArray list = page(rows, page);
        if (list.size() == 0) {
            throw new BackendServer.ApiError(page > 1 ? ERR_NO_MORE : ERR_NO_DATA, "暂无数据");
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(rows.size()));
        out.addProperty("size", list.size());
        out.add("list", list);
        return out;
    }

    // ---------------------------------------------------------------- photos, paper reports

    /** Names of the kinds of upload (info_type) and of their sub-kinds (report_type). */
    private static final Map<String, String> REPORT_KINDS = new LinkedHashMap<>();

    static {
        REPORT_KINDS.put("1", "辅助检查报告");
        REPORT_KINDS.put("2", "病历资料");
        REPORT_KINDS.put("3", "体检报告");
        REPORT_KINDS.put("11", "生化检验");
        REPORT_KINDS.put("12", "超声检查");
        REPORT_KINDS.put("13", "心电图检查");
        REPORT_KINDS.put("14", "放射影像");
        REPORT_KINDS.put("21", "出院小结");
        REPORT_KINDS.put("22", "门诊病历");
    }

    private static void photos() {
        // 上传健康档案 (multipart): kind, sub-kind (not for 体检报告), description, image1..imageN
        BackendServer.route("cupload_report/add_report", (req, store) -> {
            String uid = ScreensApis.uid(req, store);
            String info = req.require("info_type");
            String report = nz(req.get("report_type"));
            if (!info.matches("[123]") || !("3".equals(info) ? "0".equals(report) || report.isEmpty() : report.matches(info + "[1-4]") && REPORT_KINDS.containsKey(report))) {
                throw new BackendServer.ApiError(ERR_PARAM, "请选择类别");
            }
            int count = req.getInt("image_num", 0);
            if (count <= 0 || count > 9) {
                throw new BackendServer.ApiError(ERR_PARAM, "请上传1~9张图片");
            }
            for (int i = 1; i <= count; i++) {
                byte[] image = req.files.get("image" + i);
                if (image == null || image.length == 0) {
                    throw new BackendServer.ApiError(ERR_PARAM, "缺少图片 image" + i);
                }
            }
            if (nz(req.get("description")).length() > 120) {
                throw new BackendServer.ApiError(ERR_PARAM, "描述不能超过120字");
            }
            JsonObject r = new JsonObject();
            r.addProperty("uid", uid);
            r.addProperty("info_type", info);
            r.addProperty("report_type", "3".equals(info) ? "0" : report);
            r.addProperty("description", nz(req.get("description")));
            r.addProperty("mark_content", "");
            r.addProperty("is_red", "0");
            r.addProperty("ctime", String.valueOf(now()));
            String id = store.insert("upload_reports", "id", r);
            List<String> images = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                String name = "report_" + id + "_" + i + ".jpg";
                store.record("uploads").addProperty(name, req.files.get("image" + i).length);
                images.add("img/report/" + name);
            }
            r.addProperty("image", String.join(",", images));
            return null;
        });
        // 健康档案列表 (the photos screen): info_type / report_type 0 = all kinds
        BackendServer.route("hm/health_reports/get_list", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("domain", req.base);
            out.add("list", listPage(uploads(req, store), req.getInt("page", 1)).get("list"));
            return out;
        });
        BackendServer.route("cupload_report/get_list", (req, store) -> {
            JsonObject entity = new JsonObject();
            entity.addProperty("domain", req.base);
            entity.add("list", listPage(uploads(req, store), req.getInt("page", 1)).get("list"));
            JsonArray out = new JsonArray();
            out.add(entity);
            return out;
        });
        // 已读: a report the doctor has marked (is_red 1) loses its mark
        BackendServer.route("cupload_report/report", (req, store) -> {
            String uid = ScreensApis.uid(req, store);
            JsonObject r = store.find("upload_reports", "id", req.require("id"));
            if (r == null || !uid.equals(ScreensApis.str(r, "uid"))) {
                throw new BackendServer.ApiError(ERR_PARAM, "报告不存在");
            }
            r.addProperty("is_red", "0");
            return null;
        });
    }

    /** The user's uploads of the kind asked, latest first, as the list shows them (kind names, full picture addresses). */
    private static List<JsonObject> uploads(BackendServer.Request req, Store store) throws BackendServer.ApiError {
        String uid = ScreensApis.uid(req, store);
        String info = req.get("info_type");
        String report = req.get("report_type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.filter("upload_reports", "uid", uid)) {
            JsonObject r = e.getAsJsonObject();
            if (info != null && !"0".equals(info) && !info.equals(ScreensApis.str(r, "info_type"))
                    || report != null && !"0".equals(report) && !report.equals(ScreensApis.str(r, "report_type"))) {
                continue;
            }
            JsonObject o = r.deepCopy();
            o.addProperty("info_type", nz(REPORT_KINDS.get(ScreensApis.str(r, "info_type"))));
            o.addProperty("report_type", nz(REPORT_KINDS.get(ScreensApis.str(r, "report_type"))));
            List<String> images = new ArrayList<>();
            for (String image : ScreensApis.str(r, "image").split(",")) {
                if (!image.isEmpty()) {
                    images.add(image.startsWith("http") ? image : req.base + image);
                }
            }
            o.addProperty("image", String.join(",", images));
            out.add(o);
        }
        out.sort((a, b) -> Long.compare(secs(ScreensApis.str(b, "ctime")), secs(ScreensApis.str(a, "ctime"))));
        return out;
    }

    // ---------------------------------------------------------------- reports

    private static void reports() {
        // 健康评估报告: a page (HTML) with the user's assessment reports, latest first
        BackendServer.route("hm/Health_reports/get_reports", (req, store) -> {
            String uid = ScreensApis.uid(req, store);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.filter("assessment_reports", "uid", uid)) {
                rows.add(e.getAsJsonObject());
            }
            if (rows.isEmpty()) {
                throw new BackendServer.ApiError(ERR_NO_DATA, "暂无报告");
            }
            rows.sort((a, b) -> Long.compare(secs(ScreensApis.str(b, "ctime")), secs(ScreensApis.str(a, "ctime"))));
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>健康评估报告</title></head><body>");
            for (JsonObject r : rows) {
                html.append("<h3>").append(escape(ScreensApis.str(r, "title"))).append("</h3><p>")
                        .append(date(secs(ScreensApis.str(r, "ctime")))).append("</p><p>")
                        .append(escape(ScreensApis.str(r, "content"))).append("</p>");
            }
            return new BackendServer.Raw(html.append("</body></html>").toString());
        });
        // 健康检测报告, by project (medical_project; none = all)
        BackendServer.route("cmedical_mreport/get_list_forapp", (req, store) -> {
            String uid = ScreensApis.uid(req, store);
            String project = req.get("medical_project");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.filter("check_reports", "uid", uid)) {
                JsonObject r = e.getAsJsonObject();
                if (project == null || project.equals(ScreensApis.str(r, "medical_project"))) {
                    JsonObject o = r.deepCopy();
                    o.addProperty("cover_img", absolute(req, ScreensApis.str(r, "cover_img")));
                    o.addProperty("detail_link", absolute(req, ScreensApis.str(r, "detail_link")));
                    rows.add(o);
                }
            }
            rows.sort((a, b) -> Long.compare(secs(ScreensApis.str(b, "ctime")), secs(ScreensApis.str(a, "ctime"))));
            return listPage(rows, req.getInt("page", 1));
        });
        // 心电数据: the user's heart records (ised_abnormal 2 = abnormal, described in abnormal_desc)
        BackendServer.route("cegc_chart/get_list", (req, store) -> {
            List<JsonObject> rows = newestFirst(store, "heart_data", ScreensApis.uid(req, store));
            JsonArray list = page(rows, req.getInt("page", 1));
            JsonObject out = new JsonObject();
            out.addProperty("total", String.valueOf(rows.size()));
            out.addProperty("size", list.size());
            out.add("list", list);
            return out;
        });
        // 最近体检数据: the latest reading of each measurement
        BackendServer.route("csummary/physical_examination_data", (req, store) -> {
            String uid = ScreensApis.uid(req, store);
            JsonObject out = new JsonObject();
            out.addProperty("uid", uid);
            out.addProperty("real_name", ScreensApis.str(store.find("users", "uid", uid), "name"));
            List<JsonObject> bp = newestFirst(store, "blood_pressure", uid);
            if (!bp.isEmpty()) {
                JsonObject p = pressure(bp.get(0));
                copy(p, out, "systolic_pressure", "diastolic_pressure", "mean_pressure", "pr", "blood_pressure_result", "pr_result", "pulse_pressure");
                out.addProperty("bp_time", ScreensApis.str(p, "examination_time"));
            }
            List<JsonObject> bf = lipids(store, uid);
            if (!bf.isEmpty()) {
                copy(bf.get(0), out, "chol", "hdl_chol", "trig", "calc_ldl", "tc_hdl", "hyperlipemia", "tc_hdl_result");
                out.addProperty("bf_time", ScreensApis.str(bf.get(0), "examination_time"));
            }
            List<JsonObject> bg = newestFirst(store, "blood_glucose", uid);
            if (!bg.isEmpty()) {
                JsonObject g = sugar(bg.get(0));
                copy(g, out, "blood_glucose", "result");
                out.addProperty("bg_type", ScreensApis.str(g, "type"));
                out.addProperty("bg_time", ScreensApis.str(g, "examination_time"));
            }
            List<JsonObject> ph = physique(newestFirst(store, "physique", uid));
            if (!ph.isEmpty()) {
                copy(ph.get(0), out, "height", "weight", "bmi", "weight_result", "bmi_result");
                out.addProperty("up_time", ScreensApis.str(ph.get(0), "examination_time"));
            }
            return out;
        });
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f)) {
                to.addProperty(f, ScreensApis.str(from, f));
            }
        }
    }

    private static String absolute(BackendServer.Request req, String url) {
        return url.isEmpty() || url.startsWith("http") ? url : req.base + url;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- helpers

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static double dbl(JsonObject o, String f) {
        try {
            return Double.parseDouble(ScreensApis.str(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Seconds of a time given as seconds or as "yyyy-MM-dd HH:mm[:ss]" (0 when neither). */
    private static long secs(String time) {
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
                try {
                    return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime() / 1000L;
                } catch (ParseException | RuntimeException e2) {
                    // next pattern
                }
            }
            return 0;
        }
    }

    private static String date(long secs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(secs * 1000L));
    }

    private static JsonArray page(List<JsonObject> rows, int page) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private HealthRecordApis() {
    }
}
