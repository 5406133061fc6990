package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Backend stand-in: what the start and the main screen's tabs load first (version check, launch
 * ad, home feed, mall address, free card, unread counts), the image files the pages show and the
 * files they download (stubs/data/files: the update package, the videos).
 * Relative addresses in the store ("img/...", "page/...") are answered as absolute addresses on
 * the base the client called.
 */
final class StartApis {

    static void register() {
        // 版本检测: 0 最新, 1 可选升级, 2 强制升级 (client version below the lowest supported one)
        BackendServer.route("api/orther_api/check_version", (req, store) -> {
            JsonObject version = store.record("version");
            String client = req.get("version");
            int result = 0;
            if (client != null && compare(client, version.get("min_version").getAsString()) < 0) {
                result = 2;
            } else if (client != null && compare(client, version.get("latest_version").getAsString()) < 0) {
                result = 1;
            }
            JsonObject out = new JsonObject();
            out.addProperty("result", result);
            out.addProperty("version", version.get("latest_version").getAsString());
            out.addProperty("change_log", version.get("content").getAsString());
            out.addProperty("download", req.base + "files/" + version.get("apk").getAsString());
            return out;
        });
        // 广告: the ads of the asked type (2 启动页广告), or "no data"
        BackendServer.route("api/index_api/get_ad", (req, store) -> {
            JsonArray ads = absolute(req, store.filter("ads", "type", req.require("type")));
            if (ads.size() == 0) {
                throw new BackendServer.ApiError(400001, "暂无数据");
            }
            return ads;
        });
        // 首页: the feed's sections, each from its table
        BackendServer.route("api/index_api/index", (req, store) -> {
            JsonObject out = new JsonObject();
            out.add("ad", absolute(req, store.filter("ads", "type", "index")));
            out.add("pop_ad", absolute(req, store.filter("ads", "type", "pop")));
            out.add("float_ad", absolute(req, store.filter("ads", "type", "float")));
            for (String section : new String[]{"top_line", "talk_list", "index_information", "topic_list",
                    "mall_goods_list", "ym_video_list"}) {
                out.add(section, absolute(req, store.table(section)));
            }
            // 热门科室 and the 中医馆 entry from the departments, 专家推荐 from the experts among the doctors
            out.add("hot_dept", absolute(req, store.filter("depts", "hot", "1")));
            JsonArray chinese = store.filter("depts", "chinese_medicine", "1");
            if (chinese.size() > 0) {
                JsonObject dept = chinese.get(0).getAsJsonObject();
                JsonObject cm = new JsonObject();
                cm.addProperty("dept_code", CommApis.str(dept, "dept_code"));
                cm.addProperty("dept_name", CommApis.str(dept, "dept_name"));
                cm.addProperty("ad_img", req.base + CommApis.str(dept, "img"));
                if (CommApis.has(dept, "video")) {
                    cm.addProperty("video_img", req.base + CommApis.str(dept, "video_img"));
                    cm.addProperty("video_url", req.base + CommApis.str(dept, "video"));
                }
                out.add("chinese_medicine_doctor", cm);
            }
            JsonArray experts = absolute(req, store.filter("doctors", "is_expert", "1"));
            out.add("hot_doctor", experts);
            // 医美入口: valid while the aesthetics section has its banners
            JsonObject ym = new JsonObject();
            ym.addProperty("valid", store.filter("ads", "type", "ym").size() > 0 ? 1 : 0);
            out.add("ym_ad", ym);
            JsonObject links = store.record("links");
            for (String link : new String[]{"health_mall_center", "health_mall", "ym_welcome"}) {
                if (links.has(link)) {
                    out.addProperty(link, req.base + links.get(link).getAsString());
                }
            }
            // 心电入口: "1" shows it
            out.addProperty("health_ecg", links.has("health_ecg") ? "1" : "0");
            out.addProperty("famous_doctor", experts.size() > 0 ? 1 : 0);
            return out;
        });
        // 商城设置: the mall page the app opens
        BackendServer.route("appmall/get_config", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("mall_url", req.base + store.record("links").get("health_mall").getAsString());
            return out;
        });
        // 登录后的配置: the user's family-doctor card page, when the user holds a card
        BackendServer.route("appindex/get_config_with_login", (req, store) -> {
            JsonObject u = CommApis.user(req, store);
            if (CommApis.str(u, "familycard").isEmpty() || "0".equals(CommApis.str(u, "familycard"))) {
                throw new BackendServer.ApiError(CommApis.ERR_NO_DATA, "暂无免费卡");
            }
            JsonObject out = new JsonObject();
            out.addProperty("url", req.base + "person/index.php/appaccount/familycard_page?uid=" + CommApis.str(u, "uid"));
            return out;
        });
        // 首页未读数: unread free-consultation replies, unread mall-order messages, unread messages in all
        // (the message centre's, its doctors' and adviser's chats too, as appmsg/set_msg_read counts them)
        BackendServer.route("appmsg/get_unread_count_index", (req, store) -> {
            String uid = CommApis.str(CommApis.user(req, store), "uid");
            int consult = 0;
            for (JsonElement t : store.filter("free_topics", "uid", uid)) {
                String topic = CommApis.str(t.getAsJsonObject(), "id");
                for (JsonElement m : store.filter("chat_msgs", "topic_id", topic)) {
                    consult += !uid.equals(CommApis.str(m.getAsJsonObject(), "uid")) && unread(m.getAsJsonObject()) ? 1 : 0;
                }
            }
            int info = ScreensApis.unreadTotal(store, uid);
            int orders = 0;
            for (JsonElement m : store.filter("msg_orders", "uid", uid)) {
                orders += unread(m.getAsJsonObject()) ? 1 : 0;
            }
            JsonObject out = new JsonObject();
            out.addProperty("free_consult_count", consult);
            out.addProperty("mall_order_count", orders);
            out.addProperty("info_count", info);
            return out;
        });
        // 问诊记录 (the tab's pages): the user's consultations of one type, newest first, 20 a page:
        // 3 网络视频 / 1 专家视频 (video visits with a doctor who is not / is an expert), 2 图文, 20 面对面
        BackendServer.route("api/consult_api/get_consult_list", (req, store) -> {
            String uid = CommApis.str(CommApis.user(req, store), "uid");
            String type = req.require("consult_type");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : store.filter("applies", "uid", uid)) {
                JsonObject a = e.getAsJsonObject();
                if (type.equals(consultType(a, store.find("doctors", "id", CommApis.str(a, "doctor_id"))))) {
                    mine.add(a);
                }
            }
            mine.sort((x, y) -> CommApis.str(y, "apply_time").compareTo(CommApis.str(x, "apply_time")));
            JsonArray out = new JsonArray();
            int from = (Math.max(1, req.getInt("page", 1)) - 1) * 20;
            for (int i = from; i < Math.min(mine.size(), from + 20); i++) {
                out.add(consultRecord(req, store, mine.get(i), type));
            }
            return out;
        });
        // 帮助与反馈: the help page
        BackendServer.route("api/orther_api/help", (req, store) ->
                CommApis.top(CommApis.obj("url", req.base + "page/help")));
        // 关于: the service's e-mail, web site and WeChat official account
        BackendServer.route("person:appabout_us/info", (req, store) -> store.record("about"));
        // 体检车报告: the user's report page
        BackendServer.route("hm/health_reports/tijianche_report", (req, store) ->
                req.base + "page/car_report?uid=" + CommApis.str(CommApis.user(req, store), "uid"));
        // 图片: a small solid placeholder whose colour follows from the file name
        BackendServer.route("img:*", (req, store) -> new BackendServer.Raw(placeholderPng(req.route)));
        // 网络医院图片 (the app's Net_SERVICEURL before the picture's path): the same placeholders
        BackendServer.route("net:*", (req, store) -> new BackendServer.Raw(placeholderPng(req.route)));
        // 文件 (the update package, videos): the files in the folder "files" beside the data file
        BackendServer.route("files:*", (req, store) -> {
            Path dir = Paths.get(System.getProperty("melmerio.data", "stubs/data/backend.json")).toAbsolutePath().getParent().resolve("files");
            Path file = dir.resolve(req.route).normalize();
            if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
                throw new BackendServer.ApiError(CommApis.ERR_NO_DATA, "文件不存在");
            }
            try {
                return new BackendServer.Raw(Files.readAllBytes(file));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The records tab's type of a consultation, or null. */
    private static String consultType(JsonObject apply, JsonObject doctor) {
        switch (CommApis.str(apply, "kind")) {
            case "tuwen":
                return "2";
            case "video":
                return doctor != null && "1".equals(CommApis.str(doctor, "is_expert")) ? "1" : "3";
            case "f2f":
                return "20";
            default:
                return null;
        }
    }

    /** One row of the records tab: the consultation, its doctor and its prescriptions. */
    private static JsonObject consultRecord(BackendServer.Request req, Store store, JsonObject a, String type) {
        JsonObject d = store.find("doctors", "id", CommApis.str(a, "doctor_id"));
        String applyId = CommApis.str(a, "apply_id");
        JsonObject o = CommApis.obj("id", applyId, "applyID", applyId, "applyId", applyId,
                "topic_id", CommApis.str(a, "topic_id"), "doctorId", CommApis.str(a, "doctor_id"),
                "doctorName", CommApis.str(d, "name"), "headPic", CommApis.has(d, "images") ? req.base + CommApis.str(d, "images") : "",
                "deptName", CommApis.str(d, "dept_name"), "profession", CommApis.str(d, "profession"),
                "hos_name", CommApis.str(d, "hos_name"), "expert", CommApis.str(d, "expert"),
                "cr_time", CommApis.str(a, "apply_time"), "crTime", CommApis.str(a, "apply_time"),
                "type", type, "state", CommApis.str(a, "state"), "isallteam", CommApis.str(d, "isallteam"));
        o.addProperty("consult_type", Integer.parseInt(type));
        o.addProperty("team_doctor", "1".equals(CommApis.str(d, "team_doctor")) ? 1 : 0);
        JsonArray prescription = new JsonArray(), western = new JsonArray(), herbs = new JsonArray();
        for (JsonElement e : store.filter("recipes", "apply_id", applyId)) {
            JsonObject r = e.getAsJsonObject();
            prescription.add(CommApis.obj("recipe_code", CommApis.str(r, "recipe_code"), "type", CommApis.str(r, "type"),
                    "typeName", CommApis.str(r, "recipe_name")));
            JsonObject simple = CommApis.obj("code", CommApis.str(r, "recipe_code"), "recipeDate", CommApis.str(r, "recipe_date"),
                    "doctorId", CommApis.str(a, "doctor_id"));
            simple.addProperty("type", "2".equals(CommApis.str(r, "type")) ? 2 : 1);
            ("2".equals(CommApis.str(r, "type")) ? herbs : western).add(simple);
        }
        o.add("prescription", prescription);
        o.add("western_recipe", western);
        o.add("herbs_recipe", herbs);
        o.addProperty("recipeNum", prescription.size());
        o.addProperty("isrecipe", prescription.size() > 0 ? "1" : "0");
        return o;
    }

    private static boolean unread(JsonObject row) {
        return !row.has("read") || "0".equals(row.get("read").getAsString());
    }

    /** Copies of the records with their relative image and page addresses made absolute. */
    static JsonArray absolute(BackendServer.Request req, JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            out.add(absolute(req, e.getAsJsonObject()));
        }
        return out;
    }

    /** A copy of the record with its relative image and page addresses made absolute. */
    static JsonObject absolute(BackendServer.Request req, JsonObject record) {
        JsonObject o = record.deepCopy();
        for (String field : o.keySet()) {
            JsonElement v = o.get(field);
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                    && v.getAsString().matches("(img|page|files|mall)/.*")) {
                o.addProperty(field, req.base + v.getAsString());
            }
        }
        return o;
    }

    /** A 32x32 PNG of one colour taken from the name's hash. */
    static byte[] placeholderPng(String name) {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int size = 32;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            byte[] buf = new byte[8192];
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            while (!deflater.finished()) {
                idat.write(buf, 0, deflater.deflate(buf));
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    /** Compares dotted version numbers ("2.10.1" > "2.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private StartApis() {
    }
}
