/*
 * Registers, through register(), the app's JSON routes for messages, search, health news,
 * favourites, account and refunds, points, ECG reports, medication reminders, hospital booking,
 * free consultation and adviser chat, logout, feedback and blood lipids, each answered from the
 * request and the Store tables, which several handlers change in place. Most handlers first call
 * uid(), which rejects a request without uid and access_token (40014) or whose token differs from
 * the user's row (400006). List answers pass through sorted(), largest field value first,
 * comparing as numbers when both parse, and then page(), 1-based pages of PAGE_SIZE rows unless a
 * route names another size. Unread counts come from the read flags of the MSG_TABLES rows, the
 * doctors' "chats" rows with state 0 and others' "chat_msgs" rows; set_msg_read, get_chat_history
 * and cancel_unread clear them, and unreadTotal() adds them all.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the endpoints of the message centre, search, health news, favourites, account,
 * points, health packages, ECG reports, medication reminders, hospital booking, free consultation and
 * the health adviser chat, QR login and settings. Every answer is computed from the request and the
 * {@link Store} tables named below (seeded from stubs/data/backend.json); the signed-in user is the
 * row of "users" whose uid and access_token the request carries.
 */
final class ScreensApis {

    private static final int PAGE_SIZE = 10;

    static void register() {
        messages();
        search();
        healthInfo();
        account();
        doctors();
        reminders();
        booking();
        freeConsult();
        misc();
    }

    // ---------------------------------------------------------------- messages

    /**
     * Message tables by the code_type the app marks read (appmsg/set_msg_read); a row is
     * {uid, read, item} where item is the list entry (its ctime "yyyy-MM-dd HH:mm:ss").
     */
    private static final Map<String, String> MSG_TABLES = new LinkedHashMap<>();

    static {
        MSG_TABLES.put("1", "msg_orders");
        MSG_TABLES.put("2", "msg_warm");
        MSG_TABLES.put("3", "msg_health_help");
        MSG_TABLES.put("4", "msg_system");
        MSG_TABLES.put("5", "msg_health_manage");
        MSG_TABLES.put("6", "msg_news_push");
    }

    private static void messages() {
        // 消息设为已读: the code_type's messages (7 健康顾问: the adviser's chat) lose their unread mark;
        // doctors' chat messages (8 在线咨询) are read in the chat itself; none (the home's refresh after
        // a free consultation) marks nothing. info_count is what stays unread
        BackendServer.route("appmsg/set_msg_read", (req, store) -> {
            String uid = uid(req, store);
            String code = req.get("code_type");
            if (MSG_TABLES.containsKey(code)) {
                for (JsonObject row : mine(store, MSG_TABLES.get(code), uid)) {
                    row.addProperty("read", 1);
                }
            } else if ("7".equals(code)) {
                JsonObject adviser = adviserOf(store, uid);
                if (adviser != null) {
                    markChatRead(store, str(adviser, "topic_id"), uid);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("info_count", unreadTotal(store, uid));
            return out;
        });
        // 消息中心各类的未读数和最后一条
        BackendServer.route("appmsg/get_unread_info_list", (req, store) -> {
            String uid = uid(req, store);
            JsonArray out = new JsonArray();
            // 8 在线咨询: the doctors' messages in the user's consultation chats
            List<JsonObject> chats = sorted(mine(store, "chats", uid), "id");
            out.add(msgData(8, unreadDoctorChats(store, uid, null), chats.isEmpty() ? null : str(chats.get(0), "content"),
                    chats.isEmpty() ? null : date(secs(str(chats.get(0), "ctime")))));
            // 7 健康顾问
            JsonObject adviser = adviserOf(store, uid);
            if (adviser != null) {
                List<JsonObject> chat = sorted(filter(store, "chat_msgs", "topic_id", str(adviser, "topic_id")), "ctime");
                out.add(msgData(7, unreadChat(store, str(adviser, "topic_id"), uid),
                        chat.isEmpty() ? null : str(chat.get(0), "content"), chat.isEmpty() ? null : date(secs(str(chat.get(0), "ctime")))));
            }
            // 2 温馨提示, 4 系统通知
            for (String code : new String[]{"2", "4"}) {
                List<JsonObject> rows = sorted(items(mine(store, MSG_TABLES.get(code), uid)), "ctime");
                int n = 0;
                for (JsonObject row : mine(store, MSG_TABLES.get(code), uid)) {
                    n += num(row, "read") == 0 ? 1 : 0;
                }
                String last = null;
                if (!rows.isEmpty() && rows.get(0).has("content")) {
                    last = firstContent(rows.get(0).getAsJsonObject("content"));
                }
                out.add(msgData(Integer.parseInt(code), n, last, rows.isEmpty() ? null : str(rows.get(0), "ctime")));
            }
            return out;
        });
        BackendServer.route("appmsg/get_system_msg_list", (req, store) ->
                page(sorted(items(mine(store, "msg_system", uid(req, store))), "ctime"), req.getInt("page", 1), PAGE_SIZE));
        BackendServer.route("appmsg/get_notice_news_list", (req, store) ->
                page(sorted(items(mine(store, "msg_warm", uid(req, store))), "ctime"), req.getInt("page", 1), PAGE_SIZE));
        BackendServer.route("appmsg/get_health_manage_list", (req, store) ->
                page(sorted(items(mine(store, "msg_health_manage", uid(req, store))), "ctime"), req.getInt("page", 1), PAGE_SIZE));
        BackendServer.route("appmsg/get_news_push_list", (req, store) ->
                page(sorted(items(mine(store, "msg_news_push", uid(req, store))), "ctime"), req.getInt("page", 1),
                        req.getInt("pagesize", PAGE_SIZE)));
        // 健康助手: type 0 全部, 1 活动, 2 节日, 3 其他
        BackendServer.route("appmsg/get_health_help", (req, store) -> {
            String uid = uid(req, store);
            String type = req.get("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : mine(store, "msg_health_help", uid)) {
                if (type == null || "0".equals(type) || type.equals(str(row, "help_type"))) {
                    rows.add(row);
                }
            }
            return page(sorted(items(rows), "ctime"), req.getInt("page", 1), PAGE_SIZE);
        });
        // 按类型取消息: code 130 我的订单 (the order link and goods image on the base the client called)
        BackendServer.route("appmsg/get_msgs_by_type", (req, store) -> {
            String uid = uid(req, store);
            if (!"130".equals(req.require("code"))) {
                return new JsonArray();
            }
            return StartApis.absolute(req, page(sorted(items(mine(store, "msg_orders", uid)), "ctime"), req.getInt("page", 1), req.getInt("pagesize", PAGE_SIZE)));
        });
        // 推送回执: the push service's receipt of a handled push (its pid), stored for the user
        BackendServer.route("appmsg/reply_push", (req, store) -> {
            JsonObject receipt = new JsonObject();
            receipt.addProperty("uid", uid(req, store));
            receipt.addProperty("pid", req.require("pid"));
            receipt.addProperty("ctime", now());
            store.table("push_receipts").add(receipt);
            return null;
        });
        // 图文问诊会话列表: the user's text consultations with their last message and the doctor's
        // unread messages, latest first
        BackendServer.route("consult_topic/get_latest_chat", (req, store) -> {
            String uid = uid(req, store);
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject a : mine(store, "applies", uid)) {
                if (!"tuwen".equals(str(a, "kind"))) {
                    continue;
                }
                String doctorId = str(a, "doctor_id");
                JsonObject d = store.find("doctors", "id", doctorId);
                JsonObject last = null;
                for (JsonObject c : mine(store, "chats", uid)) {
                    if (doctorId.equals(str(c, "tuid")) && (last == null || num(c, "id") > num(last, "id"))) {
                        last = c;
                    }
                }
                JsonObject t = new JsonObject();
                t.addProperty("id", str(a, "topic_id"));
                t.addProperty("apply_id", str(a, "apply_id"));
                t.addProperty("uid", doctorId);
                t.addProperty("tuid", uid);
                t.addProperty("real_name", d == null ? "" : str(d, "name"));
                t.addProperty("image", d == null ? "" : str(d, "images"));
                t.addProperty("title", str(a, "main_diag"));
                t.addProperty("reply", last == null ? "" : ("2".equals(str(last, "msgtype")) ? "[图片]" : "3".equals(str(last, "msgtype")) ? "[语音]" : str(last, "content")));
                t.addProperty("ctime", String.valueOf(secs(last == null ? str(a, "apply_time") : str(last, "ctime"))));
                t.addProperty("state", "1".equals(str(a, "state")) ? 3 : 4);
                t.addProperty("unread", unreadDoctorChats(store, uid, doctorId));
                t.addProperty("is_stop", 0);
                topics.add(t);
            }
            topics = sorted(topics, "ctime");
            JsonObject out = ok();
            out.add("data", StartApis.absolute(req, page(topics, req.getInt("page", 1), PAGE_SIZE)));
            out.add("userinfo", new JsonArray());
            out.addProperty("unread", unreadDoctorChats(store, uid, null));
            return new BackendServer.Raw(out);
        });
    }

    /** Doctors' messages (type 2) the user has not read (state 0), of one doctor or of all. */
    private static int unreadDoctorChats(Store store, String uid, String doctorId) {
        int n = 0;
        for (JsonObject c : mine(store, "chats", uid)) {
            if ("2".equals(str(c, "type")) && "0".equals(str(c, "state")) && (doctorId == null || doctorId.equals(str(c, "tuid")))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject msgData(int type, int unread, String content, String ctime) {
        JsonObject o = new JsonObject();
        o.addProperty("msgType", type);
        o.addProperty("unread_num", unread);
        JsonObject data = new JsonObject();
        data.addProperty("content", content == null ? "" : content);
        data.addProperty("ctime", ctime == null ? "" : ctime);
        o.add("msg_data", data);
        return o;
    }

    private static String firstContent(JsonObject content) {
        if (content.has("data") && content.get("data").isJsonArray() && content.getAsJsonArray("data").size() > 0) {
            JsonObject first = content.getAsJsonArray("data").get(0).getAsJsonObject();
            return first.has("title") ? str(first, "title") : str(first, "content");
        }
        return "";
    }

    static int unreadTotal(Store store, String uid) {
        int n = 0;
        for (String table : MSG_TABLES.values()) {
            for (JsonObject row : mine(store, table, uid)) {
                n += num(row, "read") == 0 ? 1 : 0;
            }
        }
        n += unreadDoctorChats(store, uid, null);
        JsonObject adviser = adviserOf(store, uid);
        if (adviser != null) {
            n += unreadChat(store, str(adviser, "topic_id"), uid);
        }
        return n;
    }

    // ---------------------------------------------------------------- search

    private static void search() {
        // 热门搜索词, the most searched first
        BackendServer.route("api/index_api/keyword_list", (req, store) -> {
            List<JsonObject> words = sorted(rows(store.table("hot_words")), "times");
            JsonArray out = new JsonArray();
            for (JsonObject w : words.subList(0, Math.min(words.size(), req.getInt("page_size", 9)))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(w, "name"));
                out.add(o);
            }
            return out;
        });
        // 综合搜索: doctors whose name, department, hospital or speciality hold the keyword, grouped
        // by kind (1 专科专家团队医生, 2 网络医院医生)
        BackendServer.route("api/doctor_api/search_all_recommend_doctor", (req, store) -> {
            String keyword = req.require("keyword");
            countSearch(store, keyword);
            int size = req.getInt("pagesize", PAGE_SIZE);
            JsonArray out = new JsonArray();
            for (int kind = 1; kind <= 2; kind++) {
                JsonArray list = new JsonArray();
                for (JsonObject d : rows(store.table("doctors"))) {
                    if (list.size() < size && (kind == 1) == (num(d, "team_doctor") == 1) && matches(d, keyword)) {
                        list.add(searchDoctor(d, favourite(store, req, str(d, "id"))));
                    }
                }
                if (list.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("doctor_type", kind);
                    group.add("doctor_list", list);
                    out.add(group);
                }
            }
            return out;
        });
        // 商城商品搜索
        BackendServer.route("mall_keep/search_goods", (req, store) -> {
            String kw = req.get("kw") == null ? "" : req.get("kw");
            countSearch(store, kw);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject g : rows(store.table("goods"))) {
                if (kw.isEmpty() || str(g, "name").contains(kw)) {
                    hits.add(g);
                }
            }
            JsonObject out = ok();
            out.add("data", StartApis.absolute(req, page(hits, req.getInt("page", 1), PAGE_SIZE)));
            return new BackendServer.Raw(out);
        });
    }

    private static void countSearch(Store store, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        JsonObject word = store.find("hot_words", "name", keyword.trim());
        if (word == null) {
            word = new JsonObject();
            word.addProperty("name", keyword.trim());
            word.addProperty("times", 0);
            store.table("hot_words").add(word);
        }
        word.addProperty("times", num(word, "times") + 1);
    }

    private static boolean matches(JsonObject doctor, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String f : new String[]{"name", "dept_name", "hos_name", "expert", "profession"}) {
            if (str(doctor, f).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject searchDoctor(JsonObject d, boolean favourite) {
        JsonObject o = new JsonObject();
        o.addProperty("member_name", str(d, "id"));
        o.addProperty("name", str(d, "name"));
        o.addProperty("avatar", str(d, "images"));
        o.addProperty("profession", str(d, "profession"));
        o.addProperty("hosname", str(d, "hos_name"));
        o.addProperty("deptname", str(d, "dept_name"));
        o.addProperty("expert", str(d, "expert"));
        o.addProperty("isonline", str(d, "isonline"));
        o.addProperty("video_enable", num(d, "video_consult") == 1 ? "1" : "0");
        o.addProperty("vconsult_fee", str(d, "vconsult_fee"));
        o.addProperty("video_price", str(d, "vconsult_fee"));
        o.addProperty("is_expert", num(d, "team_doctor"));
        o.addProperty("is_favorite", favourite ? 1 : 0);
        o.addProperty("single_inquiry", num(d, "private_consult"));
        return o;
    }

    // ---------------------------------------------------------------- health news, favourites

    private static void healthInfo() {
        // 资讯频道
        BackendServer.route("hm/channel/get_index", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : rows(store.table("info_channels"))) {
                JsonObject o = new JsonObject();
                o.addProperty("tag_id", str(c, "tag_id"));
                o.addProperty("item_id", num(c, "item_id"));
                o.addProperty("title", str(c, "title"));
                out.add(o);
            }
            return out;
        });
        // 一个频道的资讯 (info_id is the channel's tag_id), newest first
        BackendServer.route("hm/information/info_page", (req, store) -> {
            String channel = req.get("info_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : rows(store.table("info_articles"))) {
                if (channel == null || channel.isEmpty() || channel.equals(str(a, "channel"))) {
                    list.add(article(a));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", page(sorted(list, "ctime"), req.getInt("page", 1), PAGE_SIZE));
            JsonObject out = ok();
            out.add("data", data);
            return new BackendServer.Raw(out);
        });
        // 资讯详情: the article's page (the link the channel list and the favourites open), its title and text
        BackendServer.route("hm/information/detail", (req, store) -> {
            JsonObject a = need(store.find("info_articles", "id", req.require("id")), "资讯不存在");
            return new BackendServer.Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(a, "title")
                    + "</title></head><body><h1>" + str(a, "title") + "</h1><p>" + str(a, "content") + "</p></body></html>");
        });
        // 收藏/取消收藏资讯 (type 1 收藏, 2 取消); data is the article's collect count
        BackendServer.route("information/collect", (req, store) -> {
            String uid = uid(req, store);
            String id = req.require("id");
            JsonObject a = need(store.find("info_articles", "id", id), "资讯不存在");
            toggle(store, "info_collects", uid, "info_id", id, "1".equals(req.require("type")));
            return new JsonPrimitive(count(store, "info_collects", "info_id", str(a, "id")));
        });
        // 点赞/取消点赞资讯 (type 1 点赞, 2 取消); data is the article's like count
        BackendServer.route("information/vote", (req, store) -> {
            String uid = uid(req, store);
            String id = req.require("id");
            JsonObject a = need(store.find("info_articles", "id", id), "资讯不存在");
            toggle(store, "info_votes", uid, "info_id", id, "1".equals(req.require("type")));
            return new JsonPrimitive(count(store, "info_votes", "info_id", str(a, "id")));
        });
        // 我收藏的资讯
        BackendServer.route("information/get_collection", (req, store) -> {
            String uid = uid(req, store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : sorted(mine(store, "info_collects", uid), "ctime")) {
                JsonObject a = store.find("info_articles", "id", str(c, "info_id"));
                if (a != null) {
                    JsonObject o = article(a);
                    o.addProperty("id", str(a, "id"));
                    // the page's address as the channel list opens it: on the user service, the uid appended
                    o.addProperty("link", req.base + "person/" + str(a, "link") + uid);
                    list.add(o);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", StartApis.absolute(req, page(list, req.getInt("page", 1), PAGE_SIZE)));
            return out;
        });
        // 话题操作: status 1 收藏 2 点赞, type 1 做 0 取消
        BackendServer.route("api/topic_api/topic_operate", (req, store) -> {
            String uid = uid(req, store);
            String topicId = req.require("topic_id");
            need(topic(store, topicId), "话题不存在");
            String table = "1".equals(req.require("status")) ? "topic_collects" : "topic_likes";
            toggle(store, table, uid, "topic_id", topicId, "1".equals(req.require("type")));
            return null;
        });
        // 我收藏的话题
        BackendServer.route("api/topic_api/my_topic", (req, store) -> {
            String uid = uid(req, store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : sorted(mine(store, "topic_collects", uid), "ctime")) {
                JsonObject t = topic(store, str(c, "topic_id"));
                if (t != null) {
                    list.add(t);
                }
            }
            return StartApis.absolute(req, page(list, req.getInt("page", 1), req.getInt("pagesize", PAGE_SIZE)));
        });
    }

    private static JsonObject article(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"topics_id", "title", "topic_title", "cover", "link", "summary", "stime", "ctime"}) {
            o.addProperty(f, str(a, f));
        }
        return o;
    }

    /** Adds (on) or removes (off) the user's mark on an item. */
    private static void toggle(Store store, String table, String uid, String field, String id, boolean on) {
        JsonArray t = store.table(table);
        for (int i = t.size() - 1; i >= 0; i--) {
            JsonObject o = t.get(i).getAsJsonObject();
            if (uid.equals(str(o, "uid")) && id.equals(str(o, field))) {
                t.remove(i);
            }
        }
        if (on) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty(field, id);
            o.addProperty("ctime", String.valueOf(now()));
            t.add(o);
        }
    }

    // ---------------------------------------------------------------- account, points, packages

    private static void account() {
        // 账户明细: the user's bills (income +, spending -), newest first
        BackendServer.route("appcenter/get_account_detail", (req, store) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject bill : sorted(mine(store, "bills", uid(req, store)), "add_time")) {
                JsonObject o = new JsonObject();
                o.addProperty("miaoshu", str(bill, "title"));
                o.addProperty("paytime", str(bill, "add_time"));
                o.addProperty("reality_price", ("1".equals(str(bill, "is_income")) ? "+" : "-") + str(bill, "price"));
                list.add(o);
            }
            return page(list, req.getInt("page", 1), PAGE_SIZE);
        });
        // 退款记录: the user's paid consultations that can be refunded (with the seconds left of the 7 days
        // after the consultation in which a refund can be asked, rest_time) and those whose refund was asked
        BackendServer.route("api/consult_api/get_can_refund_consult_list", (req, store) -> {
            String uid = uid(req, store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : sorted(mine(store, "applies", uid), "apply_time")) {
                if (str(a, "pay_type").isEmpty() || !("tuwen".equals(str(a, "kind")) || "video".equals(str(a, "kind")))
                        || store.find("bespeaks", "id", str(a, "bespeak_id")) != null) {
                    continue;
                }
                JsonObject row = refundRow(store, a);
                if (num(row, "rest_time") > 0 || !str(row, "refund_id").isEmpty()) {
                    list.add(row);
                }
            }
            return StartApis.absolute(req, page(list, req.getInt("page", 1), PAGE_SIZE));
        });
        // 退款详情
        BackendServer.route("consult_refund/refund_detail", (req, store) -> {
            String uid = uid(req, store);
            JsonObject refund = need(store.find("refunds", "refund_id", req.require("refund_id")), "退款记录不存在");
            if (!uid.equals(str(refund, "uid"))) {
                throw new BackendServer.ApiError(400001, "退款记录不存在");
            }
            JsonObject a = need(store.find("applies", "apply_id", str(refund, "apply_id")), "问诊记录不存在");
            JsonObject d = store.find("doctors", "id", str(a, "doctor_id"));
            JsonObject out = new JsonObject();
            out.addProperty("avatar", d == null ? "" : str(d, "images"));
            out.addProperty("doctor_name", d == null ? "" : str(d, "name"));
            out.addProperty("profession", d == null ? "" : str(d, "profession"));
            out.addProperty("dept_name", d == null ? "" : str(d, "dept_name"));
            out.addProperty("hos_name", d == null ? "" : str(d, "hos_name"));
            out.addProperty("consult_type_text", "video".equals(str(a, "kind")) ? "视频问诊" : "图文问诊");
            out.addProperty("consult_time", str(a, "apply_time"));
            out.addProperty("apply_time", str(refund, "apply_time"));
            out.add("logs", refund.get("logs"));
            return out;
        });
        // 申请退款: a finished, paid consultation within its 7 days gets a refund record under review
        BackendServer.route("consult_refund/apply_topic_refund", (req, store) -> {
            String uid = uid(req, store);
            JsonObject a = store.find("applies", "apply_id", req.require("apply_id"));
            if (a == null || !uid.equals(str(a, "uid")) || str(a, "pay_type").isEmpty()) {
                throw new BackendServer.ApiError(400001, "问诊记录不存在");
            }
            JsonObject row = refundRow(store, a);
            if (num(row, "refund_apply_state") == 2) {
                throw new BackendServer.ApiError(400002, "已申请过退款");
            }
            if (!"1".equals(str(row, "isfinish"))) {
                throw new BackendServer.ApiError(400003, "问诊还在进行中，不能退款");
            }
            // a booking's visit was paid with its booking, whose fee is refunded on the booking (despeak_refund_apply),
            // and a booking whose visit is over (held, or closed with the booking's cancel or refund) can't be refunded
            if (store.find("bespeaks", "id", str(a, "bespeak_id")) != null) {
                throw new BackendServer.ApiError(40036, "该预约不能退款");
            }
            if (num(row, "rest_time") <= 0) {
                throw new BackendServer.ApiError(400004, "已超过退款期限");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("uid", uid);
            refund.addProperty("apply_id", str(a, "apply_id"));
            refund.addProperty("reason", req.require("refund_reason"));
            refund.addProperty("apply_time", date(now()));
            refund.addProperty("state", 2);
            JsonArray logs = new JsonArray();
            JsonObject log = new JsonObject();
            log.addProperty("status", "1");
            log.addProperty("stage_text", "提交申请");
            log.addProperty("status_text", "退款申请已提交，等待审核");
            log.addProperty("create_time", date(now()));
            logs.add(log);
            refund.add("logs", logs);
            String refundId = store.insert("refunds", "refund_id", refund);
            JsonObject out = new JsonObject();
            out.addProperty("refund_id", refundId);
            return out;
        });
        // 积分明细
        BackendServer.route("point/point_log", (req, store) ->
                page(sorted(mine(store, "points_log", uid(req, store)), "add_time"), req.getInt("page", 1), PAGE_SIZE));
        // 积分规则 (enabled rules only)
        BackendServer.route("point/point_model_list", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : rows(store.table("point_rules"))) {
                if (!"0".equals(str(r, "points_status"))) {
                    out.add(r);
                }
            }
            return out;
        });
        // 心电报告 of the user and the family members it measured; the report picture as an address on this server
        BackendServer.route("api/orther_api/ecg_list", (req, store) -> {
            JsonArray out = StartApis.absolute(req, toArray(sorted(mine(store, "ecg_reports", uid(req, store)), "add_time")));
            for (JsonElement e : out) {
                JsonObject content = e.getAsJsonObject().getAsJsonObject("content");
                JsonObject ecg = content == null ? null : content.getAsJsonObject("ecg");
                if (ecg != null && str(ecg, "final_ecg_report").startsWith("img/")) {
                    ecg.addProperty("final_ecg_report", req.base + str(ecg, "final_ecg_report"));
                }
            }
            return out;
        });
    }

    private static final long REFUND_DAYS = 7;

    /** A paid consultation as the refund list shows it (its refund, if any, is in "refunds"). */
    private static JsonObject refundRow(Store store, JsonObject a) {
        JsonObject d = store.find("doctors", "id", str(a, "doctor_id"));
        JsonObject refund = null;
        for (JsonObject r : filter(store, "refunds", "apply_id", str(a, "apply_id"))) {
            refund = r;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(a, "apply_id"));
        o.addProperty("applyID", str(a, "apply_id"));
        o.addProperty("bill_status", "1");
        o.addProperty("consult_type", "video".equals(str(a, "kind")) ? "1" : "2");
        o.addProperty("cr_time", str(a, "apply_time"));
        o.addProperty("doctorid", str(a, "doctor_id"));
        o.addProperty("doctorname", d == null ? "" : str(d, "name"));
        o.addProperty("doctor_images", d == null ? "" : str(d, "images"));
        o.addProperty("doctor_profession", d == null ? "" : str(d, "profession"));
        o.addProperty("doctor_dept_name1", d == null ? "" : str(d, "dept_name"));
        o.addProperty("doctor_dept_name2", d == null ? "" : str(d, "dept_name2"));
        o.addProperty("hos_name", d == null ? "" : str(d, "hos_name"));
        o.addProperty("team_doctor", d == null ? 0 : num(d, "team_doctor"));
        boolean finished = "2".equals(str(a, "state"));
        o.addProperty("isfinish", finished ? "1" : "0");
        o.addProperty("isrecipe", "0");
        o.addProperty("topic_free", "0".equals(str(a, "pay_type")) && "free".equals(str(a, "kind")) ? 1 : 0);
        long left = secs(str(a, "apply_time")) + REFUND_DAYS * 24 * 3600 - now();
        o.addProperty("rest_time", Math.max(0, left));
        // 0 可申请 (while the 7 days run), 2 审核中, 4 已过期
        int state = refund != null ? num(refund, "state") : left > 0 ? 0 : 4;
        o.addProperty("refund_apply_state", state);
        o.addProperty("refund_apply_state_desc", state == 0 ? "申请退款" : state == 4 ? "已过退款期" : "退款审核中");
        o.addProperty("refund_id", refund == null ? "" : str(refund, "refund_id"));
        return o;
    }

    // ---------------------------------------------------------------- my doctors

    private static void doctors() {
        // 问过的医生 (from the user's consultations, latest first)
        BackendServer.route("api/consult_api/get_consulted_doctor", (req, store) -> {
            String uid = uid(req, store);
            List<JsonObject> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject a : sorted(mine(store, "applies", uid), "apply_time")) {
                JsonObject d = store.find("doctors", "id", str(a, "doctor_id"));
                if (d != null && !seen.contains(str(d, "id"))) {
                    seen.add(str(d, "id"));
                    list.add(collectDoctor(d));
                }
            }
            return page(list, req.getInt("page", 1), PAGE_SIZE);
        });
        // 收藏的医生
        BackendServer.route("appcenter/get_favorite_doctor", (req, store) -> {
            String uid = uid(req, store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : sorted(mine(store, "favorites", uid), "ctime")) {
                JsonObject d = store.find("doctors", "id", str(f, "doctor_id"));
                if (d != null) {
                    list.add(collectDoctor(d));
                }
            }
            return page(list, req.getInt("page", 1), PAGE_SIZE);
        });
    }

    private static JsonObject collectDoctor(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("member_name", str(d, "id"));
        o.addProperty("name", str(d, "name"));
        o.addProperty("images", str(d, "images"));
        o.addProperty("profession", str(d, "profession"));
        o.addProperty("expert", str(d, "expert"));
        o.addProperty("dept_name1", str(d, "dept_name"));
        o.addProperty("deptname", str(d, "dept_name"));
        o.addProperty("hos_name", str(d, "hos_name"));
        o.addProperty("hosname", str(d, "hos_name"));
        o.addProperty("is_expert", num(d, "team_doctor"));
        o.addProperty("team_doctor", num(d, "team_doctor"));
        o.addProperty("isallteam", num(d, "team_doctor") == 1 ? "1" : "0");
        o.addProperty("video_consult", num(d, "video_consult"));
        o.addProperty("private_consult", num(d, "private_consult"));
        o.addProperty("vconsult_fee", str(d, "vconsult_fee"));
        o.addProperty("pconsult_fee", str(d, "pconsult_fee"));
        return o;
    }

    private static boolean favourite(Store store, BackendServer.Request req, String doctorId) {
        return req.get("uid") != null && store.find("favorites", "key", req.get("uid") + "-" + doctorId) != null;
    }

    // ---------------------------------------------------------------- medication reminders

    private static void reminders() {
        BackendServer.route("cmedication_remind/get_unit_list", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonElement u : store.table("med_units")) {
                out.add(u);
            }
            return out;
        });
        BackendServer.route("cmedication_remind/get_remind_list", (req, store) -> {
            String uid = uid(req, store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : mine(store, "med_reminds", uid)) {
                if (str(r, "type").equals(req.get("type") == null ? "" : req.get("type"))) {
                    list.add(r);
                }
            }
            int page = req.getInt("page", 1);
            JsonObject out = ok();
            out.addProperty("page", page);
            out.add("list", page(sorted(list, "remind_id"), page, PAGE_SIZE));
            out.addProperty("time_now", now());
            return new BackendServer.Raw(out);
        });
        BackendServer.route("cmedication_remind/add", (req, store) -> {
            String uid = uid(req, store);
            JsonObject r = remind(req);
            r.addProperty("uid", uid);
            store.insert("med_reminds", "remind_id", r);
            return remindAnswer("添加成功");
        });
        BackendServer.route("cmedication_remind/edit", (req, store) -> {
            String uid = uid(req, store);
            JsonObject old = ownRemind(store, uid, req.require("id"));
            JsonObject r = remind(req);
            for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                old.add(e.getKey(), e.getValue());
            }
            return remindAnswer("修改成功");
        });
        BackendServer.route("cmedication_remind/del", (req, store) -> {
            String uid = uid(req, store);
            ownRemind(store, uid, req.require("id"));
            store.delete("med_reminds", "remind_id", req.get("id"));
            return remindAnswer("删除成功");
        });
    }

    private static JsonObject ownRemind(Store store, String uid, String id) throws BackendServer.ApiError {
        JsonObject r = store.find("med_reminds", "remind_id", id);
        if (r == null || !uid.equals(str(r, "uid"))) {
            throw new BackendServer.ApiError(400001, "提醒不存在");
        }
        return r;
    }

    private static BackendServer.Raw remindAnswer(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("errcode", 0);
        out.addProperty("errmsg", msg);
        return new BackendServer.Raw(out);
    }

    /**
     * A reminder from the form: cycle "1,3,5" (weekday ids 1-7) and remind_time
     * "08:00,1,片,id|12:00,2,片,id".
     */
    private static JsonObject remind(BackendServer.Request req) throws BackendServer.ApiError {
        String title = req.require("title");
        if (title.length() > 20) {
            throw new BackendServer.ApiError(400001, "药品名称不能超过20个字");
        }
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("note", req.get("note") == null ? "" : req.get("note"));
        r.addProperty("remind_switch", "1".equals(req.get("switch")) ? "1" : "0");
        r.addProperty("type", req.get("type") == null ? "" : req.get("type"));
        JsonObject cycle = new JsonObject();
        List<String> days = java.util.Arrays.asList(req.require("cycle").split(","));
        for (int i = 1; i <= 7; i++) {
            cycle.addProperty("week" + i, days.contains(String.valueOf(i)) ? "1" : "0");
        }
        r.add("cycle", cycle);
        JsonArray times = new JsonArray();
        int n = 0;
        for (String entry : req.require("remind_time").split("\\|")) {
            String[] f = entry.split(",", -1);
            if (f.length < 3 || !f[0].matches("\\d{1,2}:\\d{2}")) {
                throw new BackendServer.ApiError(400001, "服药时间格式不正确");
            }
            JsonObject t = new JsonObject();
            t.addProperty("time", f[0]);
            t.addProperty("dose", f[1]);
            t.addProperty("unit", f[2]);
            t.addProperty("time_id", f.length > 3 && !f[3].isEmpty() && !"null".equals(f[3]) ? f[3] : String.valueOf(++n));
            times.add(t);
        }
        r.add("time_list", times);
        JsonObject first = times.get(0).getAsJsonObject();
        r.addProperty("time", str(first, "time"));
        r.addProperty("dose", str(first, "dose"));
        r.addProperty("unit", str(first, "unit"));
        return r;
    }

    // ---------------------------------------------------------------- hospital booking

    private static void booking() {
        BackendServer.route("api/hospital_api/get_partner_hospital", (req, store) ->
                StartApis.absolute(req, page(rows(store.table("partner_hospitals")), req.getInt("page", 1), PAGE_SIZE)));
        BackendServer.route("reserve_orders/get_hospital", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : rows(store.table("partner_hospitals"))) {
                out.add(str(h, "name"));
            }
            return out;
        });
        BackendServer.route("reserve_orders/get_departments", (req, store) -> toArray(rows(store.table("yuyue_depts"))));
        // 预约住院: a new order in status 1 (预约中)
        BackendServer.route("reserve_orders/add", (req, store) -> {
            String uid = uid(req, store);
            String hos = req.require("hos_name");
            if (store.find("partner_hospitals", "name", hos) == null) {
                throw new BackendServer.ApiError(400001, "医院不存在");
            }
            JsonObject dept = need(store.find("yuyue_depts", "dept_code", req.require("department_code")), "科室不存在");
            String phone = req.require("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.ApiError(400001, "手机号码格式不正确");
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("user_type", req.get("user_type"));
            for (String f : new String[]{"patname", "patsex", "patage", "patbrithday", "idcard", "n_street", "pathogenesis"}) {
                o.addProperty(f, req.get(f) == null ? "" : req.get(f));
            }
            o.addProperty("phone", phone);
            o.addProperty("hos_name", hos);
            o.addProperty("department", str(dept, "dept_name"));
            o.addProperty("status", "1");
            o.addProperty("remark", "");
            o.addProperty("create_time", String.valueOf(now()));
            String oid = store.insert("yuyue_orders", "oid", o);
            o.addProperty("order_code", "YY" + oid);
            return null;
        });
        BackendServer.route("reserve_orders/get_orders_list", (req, store) -> {
            String uid = uid(req, store);
            JsonArray list = new JsonArray();
            for (JsonElement row : page(sorted(mine(store, "yuyue_orders", uid), "create_time"), req.getInt("page", 1), PAGE_SIZE)) {
                JsonObject o = row.getAsJsonObject();
                JsonObject e = new JsonObject();
                for (String f : new String[]{"oid", "patname", "hos_name", "department", "status", "create_time"}) {
                    e.addProperty(f, str(o, f));
                }
                list.add(e);
            }
            JsonObject out = ok();
            out.add("list", list);
            return new BackendServer.Raw(out);
        });
        BackendServer.route("reserve_orders/orders_info", (req, store) -> ownOrder(store, uid(req, store), req.require("id")));
        // 取消预约: only orders still pending (1 预约中) can be cancelled; they become 2 已取消
        BackendServer.route("reserve_orders/abrogate_orders", (req, store) -> {
            JsonObject o = ownOrder(store, uid(req, store), req.require("id"));
            if (!"1".equals(str(o, "status"))) {
                throw new BackendServer.ApiError(400001, "该预约不能取消");
            }
            o.addProperty("status", "2");
            return null;
        });
    }

    private static JsonObject ownOrder(Store store, String uid, String id) throws BackendServer.ApiError {
        JsonObject o = store.find("yuyue_orders", "oid", id);
        if (o == null || !uid.equals(str(o, "uid"))) {
            throw new BackendServer.ApiError(400001, "预约不存在");
        }
        return o;
    }

    // ---------------------------------------------------------------- free consultation, adviser chat

    private static void freeConsult() {
        BackendServer.route("api/orther_api/free_constult_type", (req, store) -> toArray(rows(store.table("free_tags"))));
        // 免费咨询提问: a new topic with the question as its first message
        BackendServer.route("api/orther_api/add_free_consult", (req, store) -> {
            String uid = uid(req, store);
            String msg = req.require("msg");
            if (msg.trim().length() < 10) {
                throw new BackendServer.ApiError(400001, "请至少输入10个字描述病情");
            }
            JsonObject topic = new JsonObject();
            topic.addProperty("uid", uid);
            topic.addProperty("title", msg.length() > 20 ? msg.substring(0, 20) : msg);
            topic.addProperty("state", "0");
            topic.addProperty("ctime", String.valueOf(now()));
            topic.addProperty("unread", 0);
            topic.addProperty("reply", "");
            topic.addProperty("type", "1");
            topic.addProperty("familycode", req.get("familycode") == null ? "" : req.get("familycode"));
            topic.addProperty("tags", req.get("tags") == null ? "" : req.get("tags"));
            String topicId = store.insert("free_topics", "id", topic);
            // the question goes to the free-consultation desk (10001): the chat shows the topic's title and tags on it
            addChat(store, topicId, uid, "10001", "1", msg, "");
            for (String file : req.files.keySet()) {
                store.record("uploads").addProperty(topicId + "_" + file + ".jpg", req.files.get(file).length);
                addChat(store, topicId, uid, "", "2", "", req.base + "img/chat/" + topicId + "_" + file + ".jpg");
            }
            JsonObject out = new JsonObject();
            out.addProperty("topic_id", topicId);
            return out;
        });
        // 我的免费咨询
        BackendServer.route("hmconsult/get_consult_list", (req, store) -> {
            String uid = uid(req, store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : sorted(mine(store, "free_topics", uid), "ctime")) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "title", "state", "ctime"}) {
                    o.addProperty(f, str(t, f));
                }
                // the replies in the topic: "0" is not yet answered
                o.addProperty("reply", String.valueOf(filter(store, "chat_msgs", "topic_id", str(t, "id")).stream()
                        .filter(m -> !uid.equals(str(m, "uid"))).count()));
                o.addProperty("unread", unreadChat(store, str(t, "id"), uid));
                list.add(o);
            }
            JsonObject out = ok();
            out.add("data", page(list, req.getInt("page", 1), PAGE_SIZE));
            return new BackendServer.Raw(out);
        });
        // 咨询/顾问聊天记录: page 1 is the latest messages; the other side's messages are read now
        BackendServer.route("hmconsult/get_chat_history", (req, store) -> {
            String uid = uid(req, store);
            String topicId = req.require("topic");
            JsonObject topic = ownTopic(store, uid, topicId);
            markChatRead(store, topicId, uid);
            List<JsonObject> msgs = sorted(filter(store, "chat_msgs", "topic_id", topicId), "id");
            JsonObject out = ok();
            JsonArray data = new JsonArray();
            for (JsonElement row : page(msgs, req.getInt("page", 1), 20)) {
                JsonObject m = row.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "uid", "tuid", "topic_id", "content", "ctime", "image", "msgtype"}) {
                    o.addProperty(f, str(m, f));
                }
                data.add(o);
            }
            out.add("data", data);
            JsonObject t = new JsonObject();
            t.addProperty("title", str(topic, "title"));
            JsonArray tags = new JsonArray();
            for (String tag : str(topic, "tags").split(",")) {
                JsonObject free = store.find("free_tags", "id", tag);
                if (free != null) {
                    JsonObject n = new JsonObject();
                    n.addProperty("name", str(free, "name"));
                    tags.add(n);
                }
            }
            t.add("tags", tags);
            out.add("topic", t);
            out.add("members", new JsonArray());
            out.add("account", new JsonArray());
            return new BackendServer.Raw(out);
        });
        // 发消息 (text msgtype 1, image msgtype 2 with the picture as a file part)
        BackendServer.route("chat/send_msg", (req, store) -> {
            String uid = uid(req, store);
            String topicId = req.require("topic");
            JsonObject topic = ownTopic(store, uid, topicId);
            // a consultation takes messages while open (state 1), as CommApis.openTopic; a free one until the doctor ends it (state 2)
            JsonObject apply = store.find("applies", "topic_id", topicId);
            if (apply != null && !"1".equals(str(apply, "state")) || "2".equals(str(topic, "state"))) {
                throw new BackendServer.ApiError(40037, "问诊已结束，请重新发起问诊");
            }
            String msgtype = req.require("msgtype");
            if ("2".equals(msgtype)) {
                if (req.files.isEmpty()) {
                    throw new BackendServer.ApiError(400001, "缺少图片");
                }
                for (String file : req.files.keySet()) {
                    addChat(store, topicId, uid, req.get("tuid"), "2", "", req.base + "img/chat/" + topicId + "_" + now() + ".jpg");
                }
            } else {
                addChat(store, topicId, uid, req.get("tuid"), msgtype, req.require("msg"), "");
            }
            JsonObject out = ok();
            out.addProperty("topic", topicId);
            return new BackendServer.Raw(out);
        });
        BackendServer.route("hmconsult/cancel_unread", (req, store) -> {
            String uid = uid(req, store);
            String topicId = req.require("topic");
            ownTopic(store, uid, topicId);
            markChatRead(store, topicId, uid);
            return null;
        });
        BackendServer.route("question/detail", (req, store) ->
                need(store.find("faq", "id", req.require("id")), "问题不存在"));
        // 我的健康顾问 (the same answer on the health service's path, ApiConstant.MY_ADVISE)
        BackendServer.Handler myAdviser = (req, store) -> {
            String uid = uid(req, store);
            JsonObject a = adviserOf(store, uid);
            if (a == null) {
                throw new BackendServer.ApiError(400001, "您还没有健康顾问");
            }
            JsonObject out = new JsonObject();
            for (String f : new String[]{"adviser_id", "topic_id", "name", "image"}) {
                out.addProperty(f, str(a, f));
            }
            out.addProperty("unread", String.valueOf(unreadChat(store, str(a, "topic_id"), uid)));
            return StartApis.absolute(req, out);
        };
        BackendServer.route("hm/adviser_msg/get_my_adviser", myAdviser);
        BackendServer.route("health:adviser_msg/get_my_adviser", myAdviser);
        BackendServer.route("hm/Adviser/introduction", (req, store) -> {
            JsonObject a = adviserOf(store, uid(req, store));
            JsonObject out = ok();
            out.addProperty("url", req.base + "person/page/adviser?id=" + (a == null ? "" : str(a, "adviser_id")));
            return new BackendServer.Raw(out);
        });
    }

    private static JsonObject adviserOf(Store store, String uid) {
        for (JsonObject a : mine(store, "advisers", uid)) {
            return a;
        }
        return null;
    }

    /** A topic of the user: a free consultation, the adviser chat or a consultation with a doctor. */
    private static JsonObject ownTopic(Store store, String uid, String topicId) throws BackendServer.ApiError {
        JsonObject t = store.find("free_topics", "id", topicId);
        if (t != null && uid.equals(str(t, "uid"))) {
            return t;
        }
        JsonObject a = adviserOf(store, uid);
        if (a != null && topicId.equals(str(a, "topic_id"))) {
            JsonObject out = new JsonObject();
            out.addProperty("title", str(a, "name"));
            return out;
        }
        // a consultation of the user (图文私信 with its doctor)
        JsonObject apply = store.find("applies", "topic_id", topicId);
        if (apply != null && uid.equals(str(apply, "uid"))) {
            JsonObject out = new JsonObject();
            out.addProperty("title", str(apply, "diagnose_name"));
            return out;
        }
        throw new BackendServer.ApiError(400001, "会话不存在");
    }

    private static void addChat(Store store, String topicId, String uid, String tuid, String msgtype, String content, String image) {
        JsonObject m = new JsonObject();
        m.addProperty("topic_id", topicId);
        m.addProperty("uid", uid);
        m.addProperty("tuid", tuid == null ? "" : tuid);
        m.addProperty("msgtype", msgtype);
        m.addProperty("content", content);
        m.addProperty("image", image);
        m.addProperty("ctime", String.valueOf(now()));
        m.addProperty("read", 1);
        store.insert("chat_msgs", "id", m);
    }

    /** Messages of the topic that others sent and the user has not read. */
    private static int unreadChat(Store store, String topicId, String uid) {
        int n = 0;
        for (JsonObject m : filter(store, "chat_msgs", "topic_id", topicId)) {
            n += !uid.equals(str(m, "uid")) && num(m, "read") == 0 ? 1 : 0;
        }
        return n;
    }

    private static void markChatRead(Store store, String topicId, String uid) {
        for (JsonObject m : filter(store, "chat_msgs", "topic_id", topicId)) {
            if (!uid.equals(str(m, "uid"))) {
                m.addProperty("read", 1);
            }
        }
    }

    // ---------------------------------------------------------------- settings, feedback, lipids

    private static void misc() {
        // 退出登录: the session's token stops working
        BackendServer.route("user/logout", (req, store) -> {
            String uid = uid(req, store);
            store.find("users", "uid", uid).addProperty("access_token", "");
            return null;
        });
        BackendServer.route("appcenter/feedback", (req, store) -> {
            String uid = uid(req, store);
            String advice = req.require("advice");
            JsonObject f = new JsonObject();
            f.addProperty("uid", uid);
            f.addProperty("advice", advice);
            f.addProperty("ctime", String.valueOf(now()));
            store.insert("feedback", "id", f);
            return null;
        });
        // 血脂 (from the Bluetooth meter or typed in)
        BackendServer.route("cblood_fat/add", (req, store) -> {
            String uid = uid(req, store);
            JsonObject r = new JsonObject();
            r.addProperty("uid", uid);
            // a value the meter showed as --- is not sent: stored empty, as not measured
            for (String f : new String[]{"chol", "hdl_chol", "trig", "calc_ldl"}) {
                String v = req.get(f) == null ? "" : req.get(f);
                try {
                    if (!v.isEmpty()) Double.parseDouble(v);
                } catch (NumberFormatException e) {
                    throw new BackendServer.ApiError(400001, "数值不正确: " + f);
                }
                r.addProperty(f, v);
            }
            for (String f : new String[]{"source", "source_detail", "medical_sign", "examination_time"}) {
                r.addProperty(f, req.get(f) == null ? "" : req.get(f));
            }
            store.insert("blood_fat", "id", r);
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The signed-in user's uid; a missing or stale token is the app's "token expired" (400006). */
    static String uid(BackendServer.Request req, Store store) throws BackendServer.ApiError {
        String uid = req.get("uid");
        String token = req.get("access_token");
        if (uid == null || uid.isEmpty() || token == null || token.isEmpty()) {
            throw new BackendServer.ApiError(40014, "请先登录");
        }
        JsonObject user = store.find("users", "uid", uid);
        if (user == null || !token.equals(str(user, "access_token"))) {
            throw new BackendServer.ApiError(400006, "登录已失效，请重新登录");
        }
        return uid;
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("errcode", 0);
        out.addProperty("errmsg", "");
        return out;
    }

    private static JsonObject need(JsonObject o, String msg) throws BackendServer.ApiError {
        if (o == null) {
            throw new BackendServer.ApiError(400001, msg);
        }
        return o;
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() && o.get(f).isJsonPrimitive() ? o.get(f).getAsString() : "";
    }

    static int num(JsonObject o, String f) {
        try {
            return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double dbl(JsonObject o, String f) {
        try {
            return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Seconds of a time given as seconds or as "yyyy-MM-dd HH:mm:ss" (0 when neither). */
    private static long secs(String time) {
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            try {
                return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).parse(time).getTime() / 1000L;
            } catch (java.text.ParseException | RuntimeException e2) {
                return 0;
            }
        }
    }

    /** A topic of the topic lists, or one of the home feed's hot topics (talk_list); null if neither. */
    private static JsonObject topic(Store store, String id) {
        JsonObject t = store.find("topics", "id", id);
        return t != null ? t : store.find("talk_list", "id", id);
    }

    private static String date(long secs) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(secs * 1000L));
    }

    private static List<JsonObject> rows(JsonArray table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> filter(Store store, String table, String field, String value) {
        return rows(store.filter(table, field, value));
    }

    /** The rows of the table that belong to the user. */
    private static List<JsonObject> mine(Store store, String table, String uid) {
        return filter(store, table, "uid", uid);
    }

    /** The "item" (what the list shows) of message rows. */
    private static List<JsonObject> items(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(r.getAsJsonObject("item"));
        }
        return out;
    }

    /** Newest (largest) first; numbers compare as numbers. */
    private static List<JsonObject> sorted(List<JsonObject> rows, final String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                String x = str(a, field), y = str(b, field);
                try {
                    return Double.compare(Double.parseDouble(y), Double.parseDouble(x));
                } catch (NumberFormatException e) {
                    return y.compareTo(x);
                }
            }
        });
        return out;
    }

    private static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            out.add(r);
        }
        return out;
    }

    private static int count(Store store, String table, String field, String value) {
        return store.filter(table, field, value).size();
    }

    private ScreensApis() {
    }
}
