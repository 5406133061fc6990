package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in: the ECG SDK's server (AppSettings: /ecg/api, /ecg/upload, /ecg/firmware). Its
 * answers are {code, msg, data} (code 0 = success), not the app's {errcode, errmsg, data}.
 * <ul>
 * <li>sdk.collect is the SDK's licence check (app_id/app_secret): this stand-in never grants it,
 * allow_ecg_data is always "0", so the collect screen stays in preview mode.</li>
 * <li>sdk.upload is checked against the ECG card (ecg_card_no/ecg_card_key) in the store's table
 * ecg_cards (card_no, card_key, paid, start_date, stop_date yyyy-MM-dd, diag_total_num,
 * diag_used_num, verify_total_num, verify_used_num, member_id): only a card marked "paid", not
 * expired and with diagnoses left is accepted. The data file ships no card and nothing outside the
 * tests marks one paid, so uploads are refused (card not valid). An accepted upload uses one
 * diagnosis and is stored, file included, in ecg_records.</li>
 * <li>sdk.playback returns a stored recording, its file under /ecg/file?ecg_id=.</li>
 * <li>/ecg/firmware, and /ecg/api without a method (BluetoothDeviceHandler's update check), list
 * the store's ecg_firmware.</li>
 * </ul>
 */
final class EcgApis {
    private static final int CODE_BAD_REQUEST = 40001;
    private static final int CODE_CARD_INVALID = 40301;
    private static final int CODE_NOT_FOUND = 40401;

    static void register() {
        BackendServer.route("ecg:api", (req, store) -> {
            String method = req.get("method");
            if (method == null || method.isEmpty()) {
                return firmware(store);
            }
            switch (method) {
                case "sdk.collect":
                    // 授权检查: the licence is never granted
                    JsonObject data = new JsonObject();
                    data.addProperty("allow_ecg_data", "0");
                    return answer(0, "", data);
                case "sdk.playback":
                    return playback(req, store);
                default:
                    return answer(CODE_BAD_REQUEST, "不支持的方法 " + method, null);
            }
        });
        BackendServer.route("ecg:upload", EcgApis::upload);
        BackendServer.route("ecg:firmware", (req, store) -> firmware(store));
        // 心电文件下载 (the address sdk.playback gives)
        BackendServer.route("ecg:file", (req, store) -> {
            JsonObject record = store.find("ecg_records", "ecg_id", String.valueOf(req.get("ecg_id")));
            if (record == null) {
                return answer(CODE_NOT_FOUND, "心电记录不存在", null);
            }
            return new BackendServer.Raw(Base64.getDecoder().decode(record.get("ecg_data").getAsString()));
        });
    }

    private static BackendServer.Raw upload(BackendServer.Request req, Store store) {
        if (!"sdk.upload".equals(req.get("method"))) {
            return answer(CODE_BAD_REQUEST, "不支持的方法 " + req.get("method"), null);
        }
        byte[] file = req.files.get("ecg");
        if (file == null || file.length == 0) {
            return answer(CODE_BAD_REQUEST, "缺少心电文件", null);
        }
        JsonObject card = store.find("ecg_cards", "card_no", String.valueOf(req.get("ecg_card_no")));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (card == null || !card.get("card_key").getAsString().equals(req.get("ecg_card_key"))
                || !card.has("paid") || !card.get("paid").getAsBoolean()
                || card.get("stop_date").getAsString().compareTo(today) < 0
                || card.get("diag_used_num").getAsInt() >= card.get("diag_total_num").getAsInt()) {
            return answer(CODE_CARD_INVALID, "心电卡无效", null);
        }
        card.addProperty("diag_used_num", String.valueOf(card.get("diag_used_num").getAsInt() + 1));
        JsonObject record = new JsonObject();
        for (String field : new String[]{"app_id", "ecg_card_no", "user_name", "sex", "birthday", "phone_number",
                "app_user_id", "id_card", "pacemaker_ind", "phys_sign", "measure_para", "device_para", "app_ecg_id"}) {
            record.addProperty(field, req.get(field) == null ? "" : req.get(field));
        }
        record.addProperty("member_id", card.get("member_id").getAsString());
        record.addProperty("request_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.addProperty("file_size", file.length);
        record.addProperty("ecg_data", Base64.getEncoder().encodeToString(file));
        String ecgId = store.insert("ecg_records", "ecg_id", record);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"diag_total_num", "diag_used_num", "stop_date", "start_date",
                "verify_total_num", "verify_used_num", "member_id"}) {
            data.addProperty(field, card.get(field).getAsString());
        }
        data.addProperty("ecg_id", ecgId);
        return answer(0, "", data);
    }

    /** The stored recording in the form of PlaybackServerBean. */
    private static BackendServer.Raw playback(BackendServer.Request req, Store store) {
        JsonObject record = null;
        if (req.get("ecg_id") != null && !req.get("ecg_id").isEmpty()) {
            record = store.find("ecg_records", "ecg_id", req.get("ecg_id"));
        } else if (req.get("app_ecg_id") != null && !req.get("app_ecg_id").isEmpty()) {
            record = store.find("ecg_records", "app_ecg_id", req.get("app_ecg_id"));
        }
        if (record == null) {
            return answer(CODE_NOT_FOUND, "心电记录不存在", null);
        }
        JsonObject devicePara = new JsonParser().parse(record.get("device_para").getAsString()).getAsJsonObject();
        JsonObject user = new JsonObject();
        user.addProperty("name", record.get("user_name").getAsString());
        user.addProperty("sex", record.get("sex").getAsString());
        user.addProperty("birthday", record.get("birthday").getAsString());
        user.addProperty("phoneNumber", record.get("phone_number").getAsString());
        JsonObject device = new JsonObject();
        device.addProperty("deviceMac", text(devicePara, "device_mac"));
        device.addProperty("deviceVersion", text(devicePara, "device_version"));
        device.addProperty("terminalBrand", text(devicePara, "terminal_brand"));
        device.addProperty("terminalMode", text(devicePara, "terminal_model"));
        JsonObject data = new JsonObject();
        data.addProperty("ecgId", record.get("ecg_id").getAsString());
        data.addProperty("appEcgId", record.get("app_ecg_id").getAsString());
        data.addProperty("ecgDataFile", req.base + "ecg/file?ecg_id=" + record.get("ecg_id").getAsString());
        data.addProperty("requestTime", record.get("request_time").getAsString());
        data.addProperty("pacemakerInd", record.get("pacemaker_ind").getAsString());
        data.addProperty("physSign", record.get("phys_sign").getAsString());
        data.add("user", user);
        data.add("device", device);
        data.add("measurePara", new JsonParser().parse(record.get("measure_para").getAsString()));
        return answer(0, "", data);
    }

    private static BackendServer.Raw firmware(Store store) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 0);
        out.put("msg", "");
        out.put("datas", store.table("ecg_firmware"));
        return new BackendServer.Raw(out);
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    private static BackendServer.Raw answer(int code, String msg, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        if (data != null) {
            out.put("data", data);
        }
        return new BackendServer.Raw(out);
    }

    private EcgApis() {
    }
}
