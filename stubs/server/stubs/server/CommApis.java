/*
 * Registers the patient-side routes with BackendServer and computes every answer by reading and
 * changing the JsonObject rows that the Store hands out. Each handler first checks the session
 * with user(), validates fields, then edits rows in place: users, sms_codes, orders, applies,
 * bespeaks, chats, recipe_orders and others. It returns either plain data, which BackendServer
 * wraps in {errcode, errmsg, data}, or a Raw body built by top/topError that carries errcode at
 * top level beside its fields. register() has to run before the first request and is called once
 * through Apis.registerAll. Handlers run while serve() holds the store's monitor, so one handler's
 * read-check-write steps never interleave with another's.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Raw;
import stubs.server.BackendServer.Request;

/**
 * Backend stand-in: the endpoints of the shared patient library (person_comm_library): account (login,
 * SMS codes, registration, password, phone, third-party binding), profile, wallet and payments,
 * video visits, consultation records, prescription orders and addresses, TCM appointments, doctor
 * timetables, the expert home, the medical-aesthetics section and the consultation chat.
 * Every answer is computed from the request and the Store (tables seeded in stubs/data/backend.json).
 * Payments through WeChat or Alipay stay unpaid (their stand-ins never pay); balance payments are real.
 */
final class CommApis {

    /** The keys the client encrypts user names and passwords with (the same placeholder texts). */
    private static final String[] AES_KEYS = {"YOUR_AES_KEY", "YOUR_AES256_KEY", "AES_KEY_PLACEHOLDER"};
    /**
     * One generator serves SMS codes, session tokens, order-code suffixes, prepay ids and nonce
     * strings.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Thrown by user() and by the QR login when the uid or token does not match a stored session.
     */
    static final int ERR_TOKEN = 400006;
    /**
     * The code used for any looked-up row that is absent or not the caller's: doctor, order,
     * apply, prescription, address, booking, chat.
     */
    static final int ERR_NO_DATA = 40001;

    /**
     * Each call only puts lambdas into BackendServer's static route map. A key registered twice
     * keeps the later handler, so the order of these calls matters only if two groups share a key.
     */
    static void register() {
        account();
        profile();
        wealth();
        consult();
        records();
        recipeOrders();
        addresses();
        tcm();
        timetable();
        expertHome();
        plastic();
        chat();
    }

    // ---------------------------------------------------------------- helpers

    /** The logged-in user of the request (uid + access_token), or token-expired. */
    static JsonObject user(Request req, Store store) throws ApiError {
        // The uid goes through String.valueOf, so a request without uid searches for the text
        // "null" and finds no one.
        JsonObject u = store.find("users", "uid", String.valueOf(req.get("uid")));
        // A user row with no access_token, one that has never logged in, fails here. So does a
        // request whose token is absent, because equals(null) is false.
        if (u == null || !has(u, "access_token") || !u.get("access_token").getAsString().equals(req.get("access_token"))) {
            throw new ApiError(ERR_TOKEN, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The request field, or "" when absent. */
    static String opt(Request req, String name) {
        // Lets handlers call isEmpty or equals on optional fields without a null check.
        String value = req.get(name);
        return value == null ? "" : value;
    }

    static boolean has(JsonObject o, String field) {
        // A numeric field counts as present because getAsString gives its text. These helpers are
        // only for primitive fields: Gson's getAsString throws on a nested object or array.
        return o != null && o.has(field) && !o.get(field).isJsonNull() && !o.get(field).getAsString().isEmpty();
    }

    static String str(JsonObject o, String field) {
        // Missing and JSON-null fields both read as "", so callers can compare with equals. A
        // number comes back as its text, e.g. topic_id 3 gives "3". A null object also gives "".
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static String now() {
        // The fixed-width pattern makes text order match time order, which bill_log's month prefix
        // (startsWith "yyyy-MM") and the earliest-purchase comparison in get_user_wealth rely on.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A chat message's time as the chat screens read it: seconds. */
    static String chatTime() {
        // Integer division drops the milliseconds, e.g. 12,345,678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    static String today(int plusDays) {
        // Calendar.add rolls over month and year ends, so today(7) near a month's end lands in the
        // next month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        // The output has the same yyyy-MM-dd form that slotDate and the booking checks compare as
        // text.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    static String code(String prefix) {
        // The result is the prefix, 14 timestamp digits and a four-digit number from 1000 to 9999.
        // For "O" that makes a 19-character order code.
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + (1000 + RANDOM.nextInt(9000));
    }

    static BigDecimal money(String value) {
        try {
            // Blank or null reads as 0, the text is trimmed, and the result is rounded to two
            // places: "12.345" gives 12.35 and "7" gives 7.00. Text that is not a number also
            // gives 0.00 instead of failing the request.
            return new BigDecimal(value == null || value.isEmpty() ? "0" : value.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** A copy of the record with only the named fields (missing ones as ""). */
    static JsonObject pick(JsonObject from, String... fields) {
        // Every named key appears in the output. A field the record lacks becomes "", so the
        // client never sees a key disappear.
        JsonObject out = new JsonObject();
        for (String f : fields) {
            out.add(f, from.has(f) ? from.get(f) : new com.google.gson.JsonPrimitive(""));
        }
        return out;
    }

    /** The ObjectJsonConvert answers: the bean at top level, with errcode/errmsg. */
    static Raw top(JsonObject body) {
        // Changes the object it is given. Wrapping it in Raw makes BackendServer send it without
        // the envelope, so errcode 0 stands beside the bean's own fields.
        body.addProperty("errcode", 0);
        body.addProperty("errmsg", "");
        return new Raw(body);
    }

    /** Keeps a chat picture sent as Base64 (in lines) among the uploads; its path on the server. */
    static String chatPicture(Store store, String base64) {
        // The MIME decoder accepts the line breaks that split the Base64 text. Only the byte count
        // is kept, in the uploads record under the returned relative path, and callers put
        // req.base in front of that path.
        byte[] picture = Base64.getMimeDecoder().decode(base64);
        String name = "img/chat/" + System.currentTimeMillis() + ".jpg";
        store.record("uploads").addProperty(name, picture.length);
        return name;
    }

    static Raw topError(int errcode, String errmsg, JsonObject extra) {
        // Returned, not thrown, so the HTTP status stays 200 and extra fields such as is_reg or
        // apply_id travel beside errcode. A supplied extra object is changed in place.
        JsonObject body = extra == null ? new JsonObject() : extra;
        body.addProperty("errcode", errcode);
        body.addProperty("errmsg", errmsg);
        return new Raw(body);
    }

    static JsonObject obj(Object... kv) {
        // Takes key/value pairs in turn, and the keys must be Strings. JSON elements, numbers and
        // booleans keep their type, null becomes "" and anything else becomes its String.valueOf
        // text. For example obj("a", 1, "b", null) gives {"a":1,"b":""}.
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
            }
        }
        return o;
    }

    /** One page (1-based) of the list. */
    static JsonArray page(JsonArray all, int page, int size) {
        // With size 10, page 1 covers indices 0 to 9 and page 3 covers 20 to 29. Page 0 or a
        // negative page clamps to index 0 and so acts as page 1, and a page past the end gives an
        // empty array.
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Plain text and the key it was encrypted with, or an error when no key opens it. */
    static String[] aesDecrypt(String text) throws ApiError {
        // Tries the keys in order. A wrong key normally fails the padding check and is skipped
        // through the catch. A result that unpads by chance is rejected when it holds a control
        // character or U+FFFD, which Java puts in place of malformed UTF-8. The key that worked is
        // returned so the answer can encrypt the user name back with that key.
        if (text != null && !text.isEmpty()) {
            for (String key : AES_KEYS) {
                try {
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(new byte[16]));
                    String plain = new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
                    if (!plain.isEmpty() && plain.chars().allMatch(ch -> ch >= 0x20 && ch != 0xFFFD)) {
                        return new String[]{plain, key};
                    }
                } catch (Exception ignored) {
                    // next key
                }
            }
        }
        // A null or empty text, or one that no key opens, ends here as 40002.
        throw new ApiError(40002, "用户名或密码格式错误");
    }

    /**
     * The reverse of aesDecrypt, with the same mode and the same key derivation. A failure becomes
     * IllegalStateException, which serve() answers with status 500.
     */
    static String aesEncrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The key text's UTF-8 bytes fill a 32-byte array, so the cipher always runs as AES-256.
     * Shorter text is padded with zero bytes and longer text is cut at 32.
     */
    private static SecretKeySpec aesKey(String key) {
        byte[] bytes = new byte[32];
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, 32));
        return new SecretKeySpec(bytes, "AES");
    }

    /** A new session for the user: fresh access token; the login answer's data. */
    private static JsonObject session(JsonObject user, String key) {
        // Two random longs in hex, up to 32 characters since leading zeros drop. Storing the token
        // on the row replaces the earlier one, so a new login ends any older session of the same
        // user.
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        user.addProperty("access_token", token);
        // default_password is 1 for users made by SMS or third-party login, whose password is "".
        return obj("uid", str(user, "uid"), "username", aesEncrypt(str(user, "login_name"), key),
                "access_token", token, "default_password", has(user, "password") ? 0 : 1);
    }

    private static JsonObject userByName(Store store, String name) {
        // The login name is checked first, so if one user's login name equals another user's
        // mobile, the first user wins.
        JsonObject u = store.find("users", "login_name", name);
        return u != null ? u : store.find("users", "mobile", name);
    }

    /** Checks and uses up the SMS code sent to the mobile. */
    private static void useSmsCode(Store store, String mobile, String vcode, boolean consume) throws ApiError {
        // sms_codes maps each mobile to its latest code, so a second get_mobile_vcode call
        // replaces the first code. A null vcode or an unknown mobile gives 40004.
        JsonObject codes = store.record("sms_codes");
        if (vcode == null || !has(codes, mobile) || !codes.get(mobile).getAsString().equals(vcode)) {
            throw new ApiError(40004, "验证码错误");
        }
        // consume=false lets new_validate_mobile_vcode check a code and leave it for the next step
        // that uses it.
        if (consume) {
            codes.remove(mobile);
        }
    }

    private static JsonObject newUser(Store store, String loginName, String mobile, String password) {
        // The misspelt "banlance" is the field name that every balance reader and writer in this
        // class uses. familycard 0 means no doctor cards, and change_username "0" allows one
        // rename.
        JsonObject u = obj("login_name", loginName, "mobile", mobile, "telephone", mobile, "password", password,
                "name", "", "sex", "1", "birthday", "", "banlance", "0.00", "total_point", "0", "change_username", "0",
                "ctime", now(), "familycard", 0, "card_type", "0");
        // The value that store.insert returns for the users row becomes the recommendation number
        // after "R".
        u.addProperty("recommendNo", "R" + store.insert("users", "uid", u));
        // the user's own entry among the family members (本人, is_default 1), the one chosen for a consultation
        u.addProperty("familycode", store.insert("families", "id", obj("uid", str(u, "uid"), "name", "", "sex", "1",
                "birthday", "", "is_default", 1, "weight", "", "yp_all", "")));
        // The returned row already carries familycode, so the first consultation can name the
        // user's own family entry.
        return u;
    }

    // ---------------------------------------------------------------- J1-J4 account

    private static void account() {
        // 短信验证码: type 1 登录, 2 找回密码 (须已注册), 3 换手机号 / 4 注册 (须未注册), 5 第三方绑定 (回 is_reg)
        BackendServer.route("account:user/get_mobile_vcode", (req, store) -> {
            // Only 11 digits starting with 1 pass; anything else gives 40010 before any code is
            // made.
            String mobile = req.require("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError(40010, "手机号码格式不正确");
            }
            // A missing or non-numeric type acts as 1, login.
            int type = req.getInt("type", 1);
            boolean registered = store.find("users", "mobile", mobile) != null;
            if (type == 2 && !registered) {
                // These refusals are top-level answers (topError) because the client reads is_reg
                // beside errcode.
                return topError(40011, "该手机号未注册", null);
            }
            if ((type == 3 || type == 4) && registered) {
                return topError(40012, "该手机号已注册", obj("is_reg", 1));
            }
            // The four-digit code (1000 to 9999) is only kept in sms_codes; the answer carries
            // just is_reg.
            String vcode = String.valueOf(1000 + RANDOM.nextInt(9000));
            store.record("sms_codes").addProperty(mobile, vcode);
            return top(obj("is_reg", registered ? 1 : 0));
        });
        // Only checks the code, without consuming it. A wrong code comes back as a top-level 40004
        // instead of an envelope error.
        BackendServer.route("account:user/new_validate_mobile_vcode", (req, store) -> {
            String mobile = req.require("mobile");
            try {
                useSmsCode(store, mobile, req.get("vcode"), false);
            } catch (ApiError e) {
                return topError(e.errcode, e.getMessage(), null);
            }
            return top(obj("is_reg", store.find("users", "mobile", mobile) != null ? 1 : 0));
        });
        // 密码登录: 用户名(登录名或手机号)和密码都经 AES 加密
        BackendServer.route("account:user/login", (req, store) -> {
            // Each field is decrypted on its own, so the two may have been encrypted with
            // different keys. The user-name key is the one the session answer uses.
            String[] name = aesDecrypt(req.require("username"));
            String[] password = aesDecrypt(req.require("password"));
            JsonObject u = userByName(store, name[0]);
            // The stored password is plain text and is compared with the decrypted one. An unknown
            // name and a wrong password give the same 40003.
            if (u == null || !str(u, "password").equals(password[0])) {
                return topError(40003, "用户名或密码错误", null);
            }
            // The frozen check comes after the password check, so a wrong password on a frozen
            // account still gives 40003.
            if ("1".equals(str(u, "frozen"))) {
                return topError(40013, "该帐号已被冻结", null);
            }
            return top(obj("data", session(u, name[1])));
        });
        // 验证码登录: 未注册的手机号直接注册（无密码）
        BackendServer.route("account:user/login_by_mobile_vcode", (req, store) -> {
            // The code is consumed before the user is looked up. An unknown mobile gets a new
            // account with login name "u" + mobile and no password.
            String mobile = req.require("mobile");
            try {
                useSmsCode(store, mobile, req.get("vcode"), true);
            } catch (ApiError e) {
                return topError(e.errcode, e.getMessage(), null);
            }
            JsonObject u = store.find("users", "mobile", mobile);
            if (u == null) {
                u = newUser(store, "u" + mobile, mobile, "");
            }
            return top(obj("data", session(u, AES_KEYS[0])));
        });
        // 第三方登录: 已绑定的帐号直接登录, 否则 40024 (去绑定手机号)
        BackendServer.route("account:user/oauth_login", (req, store) -> {
            // The oauth_type picks the field (oauth_1, oauth_2 ...). When none is found, 40024
            // asks the client to bind a mobile through oauth_bind_user.
            String field = oauthField(req.get("oauth_type"));
            JsonObject u = store.find("users", field, req.require("oauth_id"));
            if (u == null) {
                return topError(40024, "请绑定手机号", null);
            }
            return top(obj("data", session(u, AES_KEYS[0])));
        });
        // The SMS code is consumed first, so even a 40025 answer uses it up.
        BackendServer.route("account:user/oauth_bind_user", (req, store) -> {
            String mobile = req.require("mobile");
            try {
                useSmsCode(store, mobile, req.get("vcode"), true);
            } catch (ApiError e) {
                return topError(e.errcode, e.getMessage(), null);
            }
            String field = oauthField(req.get("oauth_type"));
            JsonObject bound = store.find("users", field, req.require("oauth_id"));
            JsonObject u = store.find("users", "mobile", mobile);
            // The rows are compared by identity: the same stored object means the third-party id
            // is already this mobile's.
            if (bound != null && u != null && bound != u) {
                return topError(40025, "该第三方帐号已绑定其他手机号", null);
            }
            if (u == null) {
                u = newUser(store, "u" + mobile, mobile, "");
            }
            // The id is written only after the conflict check. A mobile with no account gets one
            // first, as in login_by_mobile_vcode.
            u.addProperty(field, req.get("oauth_id"));
            return top(obj("data", session(u, AES_KEYS[0])));
        });
        // 注册: 用户名 "u"+手机号 与密码经 AES 加密
        BackendServer.route("person:api/Account_api/register_user", (req, store) -> {
            // Steps run in this order: both fields are decrypted, the SMS code is consumed,
            // duplicates are checked, then the length. A taken mobile or a short password
            // therefore still uses up the code. These errors are thrown, so they arrive in the
            // envelope.
            String[] name = aesDecrypt(req.require("username"));
            String[] password = aesDecrypt(req.require("password"));
            String mobile = req.require("mobile");
            useSmsCode(store, mobile, req.get("vcode"), true);
            if (store.find("users", "mobile", mobile) != null || store.find("users", "login_name", name[0]) != null) {
                throw new ApiError(40012, "该手机号已注册");
            }
            if (password[0].length() < 6) {
                throw new ApiError(40014, "密码至少6位");
            }
            newUser(store, name[0], mobile, password[0]);
            // null becomes an envelope with errcode 0 and no data key.
            return null;
        });
        // 找回密码
        BackendServer.route("account:user/set_pwd_by_mobile", (req, store) -> {
            // An unregistered mobile is refused before the code is touched; a registered one
            // consumes it before the password is replaced.
            String mobile = req.require("mobile");
            JsonObject u = store.find("users", "mobile", mobile);
            if (u == null) {
                throw new ApiError(40011, "该手机号未注册");
            }
            useSmsCode(store, mobile, req.get("vcode"), true);
            u.addProperty("password", aesDecrypt(req.require("password"))[0]);
            return null;
        });
        // 电脑端扫码登录: uid "1" is the scan's notice (the code was scanned); then the user's uid confirms
        // it and the computer's login code belongs to that user
        BackendServer.route("upload:service/QRcodelogin/automatic_login", (req, store) -> {
            // The key identifies one computer's QR code. The entry is rewritten on each call, from
            // "scanned" to "confirmed".
            String key = req.require("network_hospital_login_key");
            JsonObject logins = store.record("pc_logins");
            if ("1".equals(req.get("uid"))) {
                logins.add(key, obj("uid", "", "type", req.get("type"), "state", "scanned", "time", now()));
                return null;
            }
            // A confirming uid that does not exist gives ERR_TOKEN. Confirming needs the scanned
            // entry first, otherwise 40045.
            JsonObject u = store.find("users", "uid", req.require("uid"));
            if (u == null) {
                throw new ApiError(ERR_TOKEN, "登录已失效，请重新登录");
            }
            if (!logins.has(key)) {
                throw new ApiError(40045, "二维码已失效，请重新扫描");
            }
            logins.add(key, obj("uid", str(u, "uid"), "type", req.get("type"), "state", "confirmed", "time", now()));
            return null;
        });
    }

    /**
     * get_user_info reads "1" as WeChat, "2" as QQ and "3" as Weibo. A missing or empty type maps
     * to oauth_0.
     */
    private static String oauthField(String oauthType) {
        return "oauth_" + (oauthType == null || oauthType.isEmpty() ? "0" : oauthType);
    }

    // ---------------------------------------------------------------- J5 profile

    private static final String[] MEMBER_FIELDS = {"name", "sex", "idcard", "birthday", "mobile", "weight", "marriage",
            "allergic", "tel", "contact_email", "wechat", "card_type", "blood_type"};

    /**
     * Routes for reading and editing the account: profile fields, avatar, user name, mobile and
     * third-party bindings.
     */
    private static void profile() {
        // The answer is a one-element array holding the profile object.
        BackendServer.route("person:appcenter/get_user_info", (req, store) -> {
            JsonObject u = user(req, store);
            // pick copies the raw codes; several are then replaced by what the screens show (sex
            // and marriage as words, age as a number of years).
            JsonObject info = pick(u, "name", "login_name", "sex", "birthday", "idcard", "weight", "marriage", "allergic",
                    "tel", "contact_email", "wechat", "card_type", "blood_type", "follow_up", "change_username", "ctime",
                    "familycode", "recommendNo");
            info.addProperty("icon", str(u, "icon"));
            // the document number as the profile reads it
            info.addProperty("crid_code", str(u, "idcard"));
            info.addProperty("sex", sexWord(str(u, "sex")));
            info.addProperty("marriage", marriageWord(str(u, "marriage")));
            info.addProperty("telephone", str(u, "mobile"));
            info.addProperty("mobile", str(u, "mobile"));
            info.addProperty("age", age(str(u, "birthday")));
            info.addProperty("is_default", 1);
            info.addProperty("qq", has(u, oauthField("2")) ? 1 : 0);
            info.addProperty("wx", has(u, oauthField("1")) ? 1 : 0);
            info.addProperty("wb", has(u, oauthField("3")) ? 1 : 0);
            // "yes" as soon as the user has any package row, even one with no visits left.
            info.addProperty("package_status", store.filter("user_packages", "uid", str(u, "uid")).size() > 0 ? "yes" : "no");
            JsonArray list = new JsonArray();
            list.add(info);
            return list;
        });
        // Only request fields that are present change anything. An empty string clears a field,
        // and an absent one leaves it as it is.
        BackendServer.route("person:api/Account_api/modify", (req, store) -> {
            JsonObject u = user(req, store);
            if (!opt(req, "name").isEmpty() && req.get("name").length() > 20) {
                throw new ApiError(40015, "姓名过长");
            }
            String mail = opt(req, "contact_email");
            if (!mail.isEmpty() && !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(40016, "邮箱格式不正确");
            }
            // the user's own family entry (familycode) follows the profile
            JsonObject self = store.find("families", "id", opt(req, "familycode"));
            for (String f : MEMBER_FIELDS) {
                // The mobile is skipped here; it changes only through change_mobile, which needs
                // an SMS code.
                if (req.get(f) != null && !"mobile".equals(f)) {
                    u.addProperty(f, req.get(f));
                    // The family row is updated only if it belongs to this user and already has
                    // that field, so another user's familycode cannot be edited this way.
                    if (self != null && str(self, "uid").equals(str(u, "uid")) && self.has(f)) {
                        self.addProperty(f, req.get(f));
                    }
                }
            }
            return null;
        });
        // Stores the request's follow_up as given, "" when it is absent.
        BackendServer.route("person:user/appinfo/change_follow_up", (req, store) -> {
            user(req, store).addProperty("follow_up", opt(req, "follow_up"));
            return null;
        });
        // 上传头像 (multipart "icon"): 存下文件, 回文件名和地址
        BackendServer.route("person:api/account_api/upload_icon", (req, store) -> {
            // An empty or missing "icon" part gives 40017. The name holds the uid and the current
            // milliseconds, and only the byte count is kept.
            JsonObject u = user(req, store);
            byte[] icon = req.files.get("icon");
            if (icon == null || icon.length == 0) {
                throw new ApiError(40017, "请选择头像");
            }
            String name = "head_" + str(u, "uid") + "_" + System.currentTimeMillis() + ".jpg";
            store.record("uploads").addProperty(name, icon.length);
            // The link is relative; the returned name is what change_icon later expects.
            return top(obj("data", obj("name", name, "link", "img/user/" + name)));
        });
        // 视频问诊聊天图片 (Base64 "message", code 问诊号, type 0 / 团队 4): 存下文件, 回文件地址和文件名
        BackendServer.route("upload:service/upload_async/post_image", (req, store) -> {
            // user() is called only to reject requests without a valid session.
            user(req, store);
            String name = chatPicture(store, req.require("message"));
            return top(obj("fileurl", req.base + name, "filename", name));
        });
        // icon must be a name that upload_icon recorded earlier (the bare name, not the link); the
        // stored icon gets the "img/user/" path.
        BackendServer.route("person:api/Account_api/change_icon", (req, store) -> {
            JsonObject u = user(req, store);
            String icon = req.require("icon");
            if (!store.record("uploads").has(icon)) {
                throw new ApiError(40018, "头像不存在");
            }
            u.addProperty("icon", "img/user/" + icon);
            return null;
        });
        // The "0" flag allows one rename; afterwards it is "1" and later calls give 40019. The new
        // name arrives AES-encrypted like the login fields.
        BackendServer.route("account:user/change_username", (req, store) -> {
            JsonObject u = user(req, store);
            if (!"0".equals(str(u, "change_username"))) {
                throw new ApiError(40019, "用户名只能修改一次");
            }
            String name = aesDecrypt(req.require("new_username"))[0];
            if (store.find("users", "login_name", name) != null) {
                throw new ApiError(40020, "该用户名已被使用");
            }
            u.addProperty("login_name", name);
            u.addProperty("change_username", "1");
            return null;
        });
        // A mobile already in use is refused before the SMS code is consumed. Both mobile and
        // telephone change so readers of either stay in step.
        BackendServer.route("account:user/change_mobile", (req, store) -> {
            JsonObject u = user(req, store);
            String mobile = req.require("mobile");
            if (store.find("users", "mobile", mobile) != null) {
                throw new ApiError(40012, "该手机号已注册");
            }
            useSmsCode(store, mobile, req.get("vcode"), true);
            u.addProperty("mobile", mobile);
            u.addProperty("telephone", mobile);
            return null;
        });
        // Succeeds with no data when the third-party id is free or already this user's.
        BackendServer.route("account:user/check_bind_status", (req, store) -> {
            JsonObject u = user(req, store);
            JsonObject other = store.find("users", oauthField(req.get("oauth_type")), req.require("oauth_id"));
            if (other != null && other != u) {
                throw new ApiError(40025, "该第三方帐号已绑定其他帐号");
            }
            return null;
        });
        // Writes the binding without checking whether another user holds the id; check_bind_status
        // is the route that does that check.
        BackendServer.route("account:user/change_bind_user", (req, store) -> {
            JsonObject u = user(req, store);
            u.addProperty(oauthField(req.get("oauth_type")), req.require("oauth_id"));
            return null;
        });
        // Refuses with 40021 when the user has no binding of that type, then removes the field.
        BackendServer.route("account:user/cancel_oauth_bind", (req, store) -> {
            JsonObject u = user(req, store);
            if (!has(u, oauthField(req.get("oauth_type")))) {
                throw new ApiError(40021, "未绑定该帐号");
            }
            u.remove(oauthField(req.get("oauth_type")));
            return null;
        });
    }

    /** Sex code ("1" man) as the screens that show words want it. */
    static String sexWord(String code) {
        // Any non-empty code other than "1" is shown as 女; an empty one stays "".
        return code == null || code.isEmpty() ? "" : "1".equals(code) ? "男" : "女";
    }

    /**
     * Indexed by the stored code: "2" gives 已婚 and "0" gives "".
     */
    private static final String[] MARRIAGE_WORDS = {"", "未婚", "已婚", "丧偶", "离异"};

    static String marriageWord(String code) {
        // A code that is not a number or is out of range (e.g. "7") reads as "".
        try {
            return MARRIAGE_WORDS[Integer.parseInt(code)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Only the year part is used, so the result is the current year minus the birth year and
     * ignores whether the birthday has come yet. Text that does not start with four digits gives
     * "".
     */
    static String age(String birthday) {
        if (birthday == null || birthday.length() < 4 || !birthday.substring(0, 4).matches("\\d{4}")) {
            return "";
        }
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
    }

    // ---------------------------------------------------------------- J13-J15 wallet, packages, card

    /** Adds a line to the user's bill log. */
    static void bill(Store store, JsonObject u, String title, BigDecimal amount, boolean income, String payment) {
        // The amount is stored as a positive plain string; is_income decides whether bill_log adds
        // it to income or payment.
        store.insert("bills", "id", obj("uid", str(u, "uid"), "title", title, "price", amount.toPlainString(),
                "payment", payment, "add_time", now(), "is_income", income ? "1" : "0"));
    }

    /** How an order is paid: at once from the balance, with a family-doctor card, or through WeChat/Alipay. */
    static final String BALANCE = "balance";
    /**
     * Stands for the family-doctor card method; payOrder then uses one card whatever the fee.
     */
    static final String CARD = "card";
    /**
     * Stands for WeChat/Alipay: the order is created with a prepay id and stays unpaid.
     */
    static final String THIRD_PARTY = "third";

    /** The pay method of the video/text consult endpoints' pay_type: 0 balance, 5 family card, else WeChat/Alipay. */
    static String consultMethod(String payType) {
        // An absent pay_type is "" and so counts as third party.
        return "0".equals(payType) ? BALANCE : "5".equals(payType) ? CARD : THIRD_PARTY;
    }

    /** The pay method of a trade_type (APP, ALIPAY, BALANCE). */
    static String tradeMethod(String tradeType) {
        // The check ignores case; "APP", "ALIPAY" and an empty value all count as third party.
        return "BALANCE".equalsIgnoreCase(tradeType) ? BALANCE : THIRD_PARTY;
    }

    /**
     * Creates an order and pays it: free orders and balance orders are paid at once (the balance
     * must cover the fee), the family card uses one card; WeChat/Alipay orders stay unpaid with a
     * prepay id (their stand-ins never pay).
     */
    static JsonObject payOrder(Store store, JsonObject u, String kind, String title, BigDecimal fee, String method) throws ApiError {
        // The status is "0" (unpaid) or "1" (paid), and a prepay_id of "-1" marks an order paid at
        // once. Example: balance 50.00 and fee 30.00 leaves 20.00 and one bill line. A fee of
        // 60.00 throws 40005 before the insert, so a refused payment leaves no order row.
        JsonObject order = obj("order_code", code("O"), "uid", str(u, "uid"), "kind", kind, "title", title,
                "fee", fee.toPlainString(), "pay_method", method, "status", "0", "create_time", now(), "prepay_id", "");
        // A zero or negative fee is paid at once by any method and never touches the balance or
        // cards.
        if (fee.signum() <= 0) {
            order.addProperty("status", "1");
            order.addProperty("prepay_id", "-1");
        } else if (BALANCE.equals(method)) {
            BigDecimal balance = money(str(u, "banlance"));
            if (balance.compareTo(fee) < 0) {
                throw new ApiError(40005, "余额不足，请充值");
            }
            u.addProperty("banlance", balance.subtract(fee).toPlainString());
            bill(store, u, title, fee, false, "余额支付");
            order.addProperty("status", "1");
            order.addProperty("prepay_id", "-1");
        } else if (CARD.equals(method)) {
            // A card pays the whole order, whatever the fee; a user without the field counts as
            // holding none.
            int cards = u.has("familycard") ? u.get("familycard").getAsInt() : 0;
            if (cards <= 0) {
                throw new ApiError(40007, "您没有可用的家庭医生卡");
            }
            u.addProperty("familycard", cards - 1);
            order.addProperty("status", "1");
            order.addProperty("prepay_id", "-1");
        } else {
            order.addProperty("prepay_id", "wx" + Long.toHexString(RANDOM.nextLong()));
        }
        // The order is stored under its order_code only after a payment succeeds or is left
        // pending.
        store.insert("orders", "order_code", order);
        return order;
    }

    /**
     * Routes for the wallet: balance, recharge, bill log, invitation link, health packages,
     * coupons and family-doctor cards.
     */
    private static void wealth() {
        // The session is required; everything is summed from the user's rows on each call.
        BackendServer.route("person:appcenter/get_user_wealth", (req, store) -> {
            JsonObject u = user(req, store);
            int coupons = 0;
            // Only coupons whose used flag is false are counted.
            for (JsonElement e : store.filter("coupons", "uid", str(u, "uid"))) {
                if (!e.getAsJsonObject().get("used").getAsBoolean()) {
                    coupons++;
                }
            }
            // apply_X: the visits left of the packages of level X; meal_c, original_c: the member (C) packages
            // bought and the visits they gave; each runs a year from the first one's purchase (exp_c)
            JsonObject packages = obj("apply_A", 0, "apply_B", 0, "apply_C", 0, "exp_c", "");
            int mealC = 0;
            int originalC = 0;
            String firstC = "";
            for (JsonElement e : store.filter("user_packages", "uid", str(u, "uid"))) {
                JsonObject p = e.getAsJsonObject();
                String key = "apply_" + str(p, "level");
                if (packages.has(key)) {
                    packages.addProperty(key, packages.get(key).getAsInt() + p.get("left").getAsInt());
                }
                if ("C".equals(str(p, "level"))) {
                    mealC++;
                    originalC += p.get("times").getAsInt();
                    // The earliest add_time is found by text comparison, which works because now()
                    // writes fixed-width times.
                    firstC = firstC.isEmpty() || str(p, "add_time").compareTo(firstC) < 0 ? str(p, "add_time") : firstC;
                }
            }
            String statusC = "";
            if (mealC > 0) {
                Calendar exp = Calendar.getInstance();
                try {
                    exp.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(firstC.substring(0, 10)));
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
                // Each member package adds a year from the earliest one: two bought give 730 days
                // after the first purchase.
                exp.add(Calendar.DAY_OF_MONTH, 365 * mealC);
                packages.addProperty("exp_c", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(exp.getTime()));
                // "使用中" while the end day is today or later, else "已过期"; both sides are yyyy-MM-dd
                // text.
                statusC = packages.get("exp_c").getAsString().compareTo(today(0)) >= 0 ? "使用中" : "已过期";
            }
            // Only paid package orders count toward total_consumption; recharges, consults and
            // drug orders are left out.
            BigDecimal spent = BigDecimal.ZERO;
            for (JsonElement e : store.filter("orders", "uid", str(u, "uid"))) {
                JsonObject o = e.getAsJsonObject();
                if ("package".equals(str(o, "kind")) && "1".equals(str(o, "status"))) {
                    spent = spent.add(money(str(o, "fee")));
                }
            }
            return obj("total_point", str(u, "total_point"), "banlance", money(str(u, "banlance")).toPlainString(),
                    "status", store.filter("user_packages", "uid", str(u, "uid")).size() > 0 ? "1" : "0", "status_c", statusC,
                    "packages", packages, "total_coupon", coupons, "total_coupon_url", req.base + "page/coupons?uid=" + str(u, "uid"),
                    "home_doctor_card", String.valueOf(u.has("familycard") ? u.get("familycard").getAsInt() : 0),
                    "home_doctor_card_url", req.base + "page/familycard?uid=" + str(u, "uid"),
                    "total_consumption", spent.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "meal_c", mealC, "original_c", originalC, "package_gift_day", 0);
        });
        // 充值: 微信/支付宝下单（未支付）
        BackendServer.route("person:appaccount/recharge_by_wx", (req, store) -> {
            // A third-party order that stays unpaid, so the balance does not change. The answer's
            // data is just the prepay id string.
            JsonObject u = user(req, store);
            BigDecimal fee = money(req.require("fee"));
            if (fee.signum() <= 0) {
                throw new ApiError(40022, "充值金额不正确");
            }
            return payOrder(store, u, "recharge", "余额充值", fee, THIRD_PARTY).get("prepay_id").getAsString();
        });
        // The same unpaid recharge as recharge_by_wx, but the answer carries both the order code
        // and the prepay id.
        BackendServer.route("person:appaccount/recharge", (req, store) -> {
            JsonObject u = user(req, store);
            BigDecimal fee = money(req.require("fee"));
            if (fee.signum() <= 0) {
                throw new ApiError(40022, "充值金额不正确");
            }
            JsonObject order = payOrder(store, u, "recharge", "余额充值", fee, THIRD_PARTY);
            return pick(order, "order_code", "prepay_id");
        });
        // 消费记录: 按月 (yyyy-MM)，每页 10 条
        BackendServer.route("person:api/ucenter_api/bill_log", (req, store) -> {
            // The list is built from the newest bill back. A month value of "yyyy-MM" keeps bills
            // whose add_time starts with it; an empty month keeps all bills.
            JsonObject u = user(req, store);
            String month = opt(req, "month");
            JsonArray all = new JsonArray();
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal out = BigDecimal.ZERO;
            JsonArray bills = store.filter("bills", "uid", str(u, "uid"));
            for (int i = bills.size() - 1; i >= 0; i--) {
                JsonObject b = bills.get(i).getAsJsonObject();
                if (!month.isEmpty() && !str(b, "add_time").startsWith(month)) {
                    continue;
                }
                all.add(pick(b, "title", "price", "payment", "add_time", "is_income"));
                if ("1".equals(str(b, "is_income"))) {
                    in = in.add(money(str(b, "price")));
                } else {
                    out = out.add(money(str(b, "price")));
                }
            }
            // Both totals cover every matching bill, not just the page returned.
            return top(obj("data", page(all, req.getInt("page", 1), 10), "total_income", in.toPlainString(),
                    "total_payment", out.toPlainString()));
        });
        // 邀请好友: 带用户推荐码的邀请地址
        BackendServer.route("person:api/ucenter_api/app_qrcode", (req, store) ->
                top(obj("url", req.base + "page/invite?recommend_no=" + str(user(req, store), "recommendNo"))));
        // 健康套餐
        BackendServer.route("person:appcenter/get_health_package_list", (req, store) -> {
            // No session is needed; each package is cut to type, price and name.
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("health_packages")) {
                list.add(pick(e.getAsJsonObject(), "type", "selling_value", "name"));
            }
            return top(obj("data", list, "url", req.base + "page/health_package"));
        });
        BackendServer.route("person:coupon/validate_coupon", (req, store) -> {
            // The coupon must exist, be unused and belong to the caller; the answer's data is its
            // value as an integer.
            JsonObject u = user(req, store);
            JsonObject c = store.find("coupons", "coupon", req.require("coupon"));
            if (c == null || c.get("used").getAsBoolean() || !str(c, "uid").equals(str(u, "uid"))) {
                throw new ApiError(40023, "优惠券无效或已使用");
            }
            return c.get("value").getAsInt();
        });
        // The three package routes differ only in pay method and answer shape; buyPackage does the
        // pricing and recording.
        BackendServer.route("person:appaccount/buy", (req, store) -> {
            JsonObject u = user(req, store);
            JsonObject order = buyPackage(req, store, u, THIRD_PARTY);
            return pick(order, "order_code", "prepay_id");
        });
        BackendServer.route("person:appaccount/buy_by_wx", (req, store) -> {
            JsonObject u = user(req, store);
            return buyPackage(req, store, u, THIRD_PARTY).get("prepay_id").getAsString();
        });
        // Paid from the balance, so the package rows are added before the answer returns.
        BackendServer.route("person:appaccount/spend_balance", (req, store) -> {
            JsonObject u = user(req, store);
            JsonObject order = buyPackage(req, store, u, BALANCE);
            return str(order, "order_code");
        });
        // 家庭医生卡
        BackendServer.route("person:appaccount/buy_familycard", (req, store) -> {
            // The quantity is at least 1. The fee is the card price times the quantity, e.g. 2 at
            // 99.00 is 198.00.
            JsonObject u = user(req, store);
            int quantity = Math.max(1, req.getInt("quantity", 1));
            JsonObject card = store.record("familycard");
            BigDecimal fee = money(str(card, "price")).multiply(BigDecimal.valueOf(quantity));
            String trade = opt(req, "trade_type");
            JsonObject order = payOrder(store, u, "familycard", "家庭医生卡", fee, tradeMethod(trade));
            // Cards are added only when the order is paid at once; a third-party order stays
            // unpaid and adds none.
            if ("1".equals(str(order, "status"))) {
                u.addProperty("familycard", (u.has("familycard") ? u.get("familycard").getAsInt() : 0) + quantity);
            }
            return obj("prepay_id", str(order, "prepay_id"));
        });
    }

    /** A health package order of type x quantity, less a valid coupon; paid packages are recorded. */
    private static JsonObject buyPackage(Request req, Store store, JsonObject u, String method) throws ApiError {
        // The package is found by the request's type; an unknown type gives ERR_NO_DATA.
        JsonObject pkg = store.find("health_packages", "type", req.require("type"));
        if (pkg == null) {
            throw new ApiError(ERR_NO_DATA, "套餐不存在");
        }
        int quantity = Math.max(1, req.getInt("quantity", 1));
        BigDecimal fee = money(str(pkg, "selling_value")).multiply(BigDecimal.valueOf(quantity));
        String coupon = opt(req, "coupon");
        JsonObject c = coupon.isEmpty() ? null : store.find("coupons", "coupon", coupon);
        // A coupon that was named but is unknown, used or another user's stops the purchase with
        // 40023 before any payment.
        if (!coupon.isEmpty() && (c == null || c.get("used").getAsBoolean() || !str(c, "uid").equals(str(u, "uid")))) {
            throw new ApiError(40023, "优惠券无效或已使用");
        }
        if (c != null) {
            // The coupon's value comes off the total, but never below 0. Example: 99.00 × 2 =
            // 198.00, less a coupon of 20, is 178.00; a coupon of 300 makes the order free, so it
            // is paid at once.
            fee = fee.subtract(BigDecimal.valueOf(c.get("value").getAsInt())).max(BigDecimal.ZERO);
        }
        JsonObject order = payOrder(store, u, "package", str(pkg, "name"), fee.setScale(2, RoundingMode.HALF_UP), method);
        // The coupon is marked used and the packages are recorded only when the order is paid at
        // once; an unpaid third-party order changes neither.
        if ("1".equals(str(order, "status"))) {
            if (c != null) {
                c.addProperty("used", true);
            }
            // One row per unit bought, each starting with all of the package's visits left.
            for (int i = 0; i < quantity; i++) {
                store.insert("user_packages", "id", obj("uid", str(u, "uid"), "type", str(pkg, "type"),
                        "level", str(pkg, "level"), "times", pkg.get("times").getAsInt(), "left", pkg.get("times").getAsInt(),
                        "order_code", str(order, "order_code"), "add_time", now()));
            }
        }
        return order;
    }

    // ---------------------------------------------------------------- J6-J8 video visits and consult applies

    static JsonObject doctor(Store store, String id) throws ApiError {
        // A null id is looked up as "" and so gives ERR_NO_DATA.
        JsonObject d = store.find("doctors", "id", id == null ? "" : id);
        if (d == null) {
            throw new ApiError(ERR_NO_DATA, "医生不存在");
        }
        return d;
    }

    /**
     * The user's consult apply with this doctor: the one of the order (when given, paid, and the user's own
     * for this doctor and kind), else a new one; an unpaid order is refused.
     */
    static JsonObject apply(Store store, JsonObject u, String doctorId, String kind, String familycode, String orderCode, String payType) throws ApiError {
        // The doctor is checked first, so an unknown doctor is refused before any order is read or
        // paid.
        JsonObject d = doctor(store, doctorId);
        JsonObject order = null;
        if (orderCode != null && !orderCode.isEmpty()) {
            order = store.find("orders", "order_code", orderCode);
            // The order must exist, be this user's and match the doctor and kind; otherwise
            // ERR_NO_DATA.
            if (order == null || !str(order, "uid").equals(str(u, "uid")) || !doctorId.equals(str(order, "doctor_id")) || !kind.equals(str(order, "kind"))) {
                throw new ApiError(ERR_NO_DATA, "订单不存在");
            }
            if (!"1".equals(str(order, "status"))) {
                throw new ApiError(40006, "订单未支付");
            }
            // An order already linked to an apply returns that apply, so repeating the call does
            // not create a second one.
            if (has(order, "apply_id")) {
                return store.find("applies", "apply_id", str(order, "apply_id"));
            }
        } else if ("3".equals(payType) && paidOpen(store, u, doctorId, kind) == null) {
            // 3 余额: the doctor's fee is taken from what the user holds, unless the visit is paid and open
            order = payOrder(store, u, kind, ("video".equals(kind) ? "视频问诊" : "图文问诊") + "-" + str(d, "name"),
                    money(str(d, "video".equals(kind) ? "vconsult_fee" : "pconsult_fee")), BALANCE);
        }
        // An apply of this doctor and kind that is waiting (state 0) or open (state 1) is reused.
        // If an order paid for it, it becomes open and the order is linked to it.
        for (JsonElement e : store.filter("applies", "uid", str(u, "uid"))) {
            JsonObject a = e.getAsJsonObject();
            if (doctorId.equals(str(a, "doctor_id")) && kind.equals(str(a, "kind")) && ("0".equals(str(a, "state")) || "1".equals(str(a, "state")))) {
                if (order != null) {
                    order.addProperty("apply_id", str(a, "apply_id"));
                    a.addProperty("state", "1");
                }
                openChat(store, a);
                return a;
            }
        }
        JsonObject a = obj("uid", str(u, "uid"), "doctor_id", doctorId, "kind", kind, "familycode", familycode == null ? "" : familycode,
                "pay_type", payType == null ? "" : payType, "state", order != null ? "1" : "0",
                "order_code", orderCode == null ? "" : orderCode, "apply_time", now());
        // topic_id is one more than the number of applies before this insert: with 5 stored, it is
        // 6.
        a.addProperty("topic_id", store.table("applies").size() + 1);
        // the visit clients read an apply id as 8 date characters and a serial number
        a.addProperty("apply_id", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + (1000 + store.table("applies").size()));
        store.insert("applies", "apply_id", a);
        if (order != null) {
            // Linking the order here is what lets a repeated call with the same order_code return
            // this apply.
            order.addProperty("apply_id", str(a, "apply_id"));
        }
        openChat(store, a);
        return a;
    }

    /**
     * A text consult that opens (paid) starts its chat with the system's notice: the chat screen takes
     * the consult's state, and so its input bar, from the first page of the chat.
     */
    static void openChat(Store store, JsonObject a) {
        // Runs only for a paid text consult with no chat yet, so calling it again adds no second
        // notice.
        if ("tuwen".equals(str(a, "kind")) && "1".equals(str(a, "state")) && store.filter("chats", "apply_id", str(a, "apply_id")).size() == 0) {
            store.insert("chats", "id", obj("topic_id", str(a, "topic_id"), "apply_id", str(a, "apply_id"), "uid", str(a, "uid"),
                    "tuid", str(a, "doctor_id"), "content", "您已发起图文问诊，请描述您的病情", "msgtype", "1", "ctime", chatTime(), "state", "1",
                    "type", "0", "chats_type", "7"));
        }
    }

    /** Whether the apply is the user's, with that doctor, paid and not over (state 1): what the visit servers admit. */
    static boolean paidApply(Store store, String applyId, String uid, String doctorId) {
        // A null id or an unknown apply gives false.
        JsonObject a = applyId == null ? null : store.find("applies", "apply_id", applyId);
        return a != null && str(a, "uid").equals(uid) && str(a, "doctor_id").equals(doctorId) && "1".equals(str(a, "state"));
    }

    /** A visit's end closes its apply (state 2): a new visit needs a new payment; a booking's visit finishes the booking. */
    static void endApply(Store store, String applyId) {
        JsonObject a = applyId == null ? null : store.find("applies", "apply_id", applyId);
        // Only an open apply (state 1) closes, so a second call does nothing. A linked booking
        // moves from accepted (2) to finished (3) only in that same step.
        if (a != null && "1".equals(str(a, "state"))) {
            a.addProperty("state", "2");
            JsonObject b = store.find("bespeaks", "id", str(a, "bespeak_id"));
            if (b != null && "2".equals(str(b, "state"))) {
                b.addProperty("state", "3");
                log(b, "就诊完成");
            }
        }
    }

    /** The user's paid open apply (state 1) of that kind with this doctor, or null. */
    static JsonObject paidOpen(Store store, JsonObject u, String doctorId, String kind) {
        // Returns the first matching row in store order.
        for (JsonElement e : store.filter("applies", "uid", str(u, "uid"))) {
            JsonObject a = e.getAsJsonObject();
            if (doctorId.equals(str(a, "doctor_id")) && kind.equals(str(a, "kind")) && "1".equals(str(a, "state"))) {
                return a;
            }
        }
        return null;
    }

    /** The video consult lengths (minutes) that get_consult_times offers. */
    static final int[] CONSULT_MINUTES = {10, 20, 30};

    /**
     * The doctor's price of a consult from the store: a text consult its pconsult_fee, a video visit its
     * vconsult_fee or, for a chosen length (consult_time in seconds), the price get_consult_times offers;
     * a length it doesn't offer is refused.
     */
    static BigDecimal consultFee(Request req, JsonObject d, String kind) throws ApiError {
        // A text consult ignores consult_time and returns pconsult_fee.
        if (!"video".equals(kind)) {
            return money(str(d, "pconsult_fee"));
        }
        // No length, or a length of 0 or less, charges vconsult_fee itself, the same as the
        // 10-minute price.
        int seconds = req.getInt("consult_time", 0);
        if (seconds <= 0) {
            return money(str(d, "vconsult_fee"));
        }
        if (java.util.stream.IntStream.of(CONSULT_MINUTES).noneMatch(m -> m * 60 == seconds)) {
            throw new ApiError(ERR_NO_DATA, "没有该问诊时长");
        }
        // vconsult_fee is read as a 10-minute price. Example: 30.00 gives 3.00 a minute, so 1200
        // seconds (20 minutes) costs 60.00, while 900 seconds is refused because 15 minutes is not
        // offered.
        BigDecimal perMinute = money(str(d, "vconsult_fee")).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
        return perMinute.multiply(BigDecimal.valueOf(seconds / 60)).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Pays for a consult (record_id = the apply when it exists first, the user's own with this doctor and of this kind,
     * else refused; none given, the user's paid open one with this doctor): 40003 when that apply is paid already
     * (a paid video visit not yet had is handed back with nothing to pay at the length paid, so a queue left can be
     * joined again; another length is refused).
     */
    static Raw consultFeeOrder(Request req, Store store, String kind, String title) throws ApiError {
        // Every refusal after the session check comes back top-level through topError, never as an
        // envelope error.
        JsonObject u = user(req, store);
        JsonObject d = doctor(store, req.require("doctor_id"));
        String recordId = opt(req, "record_id");
        // With a record_id the apply must exist and match user, doctor and kind. Without one the
        // user's open apply is used, if any; otherwise a new order is made with no apply.
        JsonObject a = recordId.isEmpty() ? paidOpen(store, u, str(d, "id"), kind) : store.find("applies", "apply_id", recordId);
        if (!recordId.isEmpty() && (a == null || !str(a, "uid").equals(str(u, "uid")) || !str(a, "doctor_id").equals(str(d, "id")) || !kind.equals(str(a, "kind")))) {
            return topError(ERR_NO_DATA, "问诊不存在", null);
        }
        if (a != null && "1".equals(str(a, "state"))) {
            if ("video".equals(kind)) {
                // a paid video visit not yet had (its queue left): nothing more to pay, it is queued again at the length paid
                String paid = str(store.find("orders", "order_code", str(a, "order_code")), "minutes");
                if (!paid.isEmpty() && !"0".equals(paid) && !paid.equals(opt(req, "consult_time"))) {
                    // Example: 20 minutes paid ("1200") and a request of "600" gives 40003 saying
                    // 20 minutes were paid; a request of "1200" gets prepay "-1" and nothing is
                    // charged.
                    return topError(40003, "该视频问诊已支付" + Integer.parseInt(paid) / 60 + "分钟，请选择该时长", obj("apply_id", str(a, "apply_id")));
                }
                return top(obj("data", obj("order_code", str(a, "order_code"), "prepay_id", "-1"), "apply_id", str(a, "apply_id")));
            }
            // A paid text consult is never paid twice; the client gets its apply and topic ids to
            // reopen it.
            return topError(40003, "该问诊已支付", obj("apply_id", str(a, "apply_id"), "topic_id", str(a, "topic_id")));
        }
        JsonObject order;
        try {
            // Fee and payment errors (40005, 40007, unknown length) become top-level answers.
            BigDecimal fee = consultFee(req, d, kind);
            order = payOrder(store, u, kind, title + "-" + str(d, "name"), fee, consultMethod(opt(req, "pay_type")));
        } catch (ApiError e) {
            return topError(e.errcode, e.getMessage(), null);
        }
        // doctor_id and minutes are set on the returned order so that apply() can later match it
        // by doctor and kind, and a repeat call can compare the length.
        order.addProperty("doctor_id", str(d, "id"));
        order.addProperty("minutes", opt(req, "consult_time"));
        // An existing apply opens only if the order was paid now; a third-party order leaves it
        // waiting.
        if (a != null && "1".equals(str(order, "status"))) {
            a.addProperty("state", "1");
            a.addProperty("order_code", str(order, "order_code"));
            order.addProperty("apply_id", str(a, "apply_id"));
            openChat(store, a);
        }
        return top(obj("data", pick(order, "order_code", "prepay_id"), "apply_id", a == null ? "" : str(a, "apply_id"),
                "topic_id", a == null ? "" : str(a, "topic_id"), "banlance", money(str(u, "banlance")).toPlainString()));
    }

    /**
     * Routes for doctor pages, consult fees and orders, consult applies and evaluations.
     */
    private static void consult() {
        // The session is optional here; an invalid one only sets current_login and is_favorite to
        // 0.
        BackendServer.route("person:api/doctor_api/get_doctor_info", (req, store) -> {
            JsonObject u = null;
            try {
                u = user(req, store);
            } catch (ApiError notLoggedIn) {
                // 未登录也可以看医生
            }
            // An unknown doctor gives a top-level ERR_NO_DATA.
            JsonObject d = store.find("doctors", "id", req.require("doctor_id"));
            if (d == null) {
                return topError(ERR_NO_DATA, "医生不存在", null);
            }
            return top(obj("data", doctorDetail(store, d, u, req), "rota", str(d, "rota_text"),
                    "current_login", u == null ? 0 : 1,
                    "is_favorite", u != null && store.find("favorites", "key", str(u, "uid") + "-" + str(d, "id")) != null ? 1 : 0));
        });
        // 医生是否在直播 (1: the app says 医生正在直播); whether the doctor is online is query.do's answer
        BackendServer.route("person:api/doctor_api/is_online", (req, store) ->
                top(obj("isonline", "1".equals(str(doctor(store, req.require("doctor_id")), "is_live")) ? 1 : 0)));
        // 视频时长和价格: 医生视频单价 x 分钟档
        BackendServer.route("person:consult/get_consult_times", (req, store) -> {
            // Uses the same per-minute rule as consultFee, so every length offered costs exactly
            // what the fee order charges for it.
            JsonObject d = doctor(store, req.require("doctor_id"));
            BigDecimal perMinute = money(str(d, "vconsult_fee")).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
            JsonArray list = new JsonArray();
            for (int minute : CONSULT_MINUTES) {
                list.add(obj("minute", String.valueOf(minute), "second", String.valueOf(minute * 60),
                        "fee", perMinute.multiply(BigDecimal.valueOf(minute)).setScale(2, RoundingMode.HALF_UP).toPlainString()));
            }
            return list;
        });
        // Both video routes share consultFeeOrder and differ only in the order title.
        BackendServer.route("person:consult/video_consult_fee_order", (req, store) -> consultFeeOrder(req, store, "video", "视频问诊"));
        BackendServer.route("person:consult/wlyy_video_consult_fee_order", (req, store) -> consultFeeOrder(req, store, "video", "网络医院视频问诊"));
        // The text consult uses the same method with kind "tuwen", so a paid open one is refused
        // with 40003.
        BackendServer.route("person:consult/get_consult_fee_order_team", (req, store) -> consultFeeOrder(req, store, "tuwen", "图文问诊"));
        // The two video apply routes have the same handler; apply() errors come back top-level.
        for (String route : new String[]{"person:consult/team_doctor_apply", "person:consult/wlyy_doctor_apply"}) {
            BackendServer.route(route, (req, store) -> {
                JsonObject u = user(req, store);
                try {
                    JsonObject a = apply(store, u, req.require("doctor_id"), "video", req.get("familycode"), req.get("order_code"), req.get("pay_type"));
                    return top(obj("apply_id", str(a, "apply_id")));
                } catch (ApiError e) {
                    return topError(e.errcode, e.getMessage(), null);
                }
            });
        }
        // A text-consult apply: with a paid order_code it opens and starts its chat; without one
        // it stays waiting.
        BackendServer.route("person:consult/app_apply_by_doctor_team", (req, store) -> {
            JsonObject u = user(req, store);
            try {
                JsonObject a = apply(store, u, req.require("doctor_id"), "tuwen", req.get("familycode"), req.get("order_code"), req.get("pay_type"));
                return top(obj("apply_id", str(a, "apply_id"), "topic_id", str(a, "topic_id")));
            } catch (ApiError e) {
                return topError(e.errcode, e.getMessage(), null);
            }
        });
        // A text consult paid with something the user holds (a package visit or a card).
        BackendServer.route("person:consult/app_apply_by_consult", (req, store) -> {
            JsonObject u = user(req, store);
            try {
                // 0/2 套餐, 5/6 卡: paid with one of what the user holds
                boolean held = opt(req, "order_code").isEmpty() && java.util.Arrays.asList("0", "2", "5", "6").contains(opt(req, "pay_type"))
                        && paidOpen(store, u, req.require("doctor_id"), "tuwen") == null;
                if (held) {
                    // The doctor is checked before the holding is used, so an unknown doctor costs
                    // nothing.
                    doctor(store, req.require("doctor_id"));
                    useHolding(store, u, opt(req, "pay_type"));
                }
                JsonObject a = apply(store, u, req.require("doctor_id"), "tuwen", req.get("familycode"), req.get("order_code"), req.get("pay_type"));
                if (held) {
                    // apply() creates the consult waiting (no order), so it is opened here and its
                    // chat started.
                    a.addProperty("state", "1");
                    openChat(store, a);
                }
                return top(obj("apply_id", str(a, "apply_id")));
            } catch (ApiError e) {
                return topError(e.errcode, e.getMessage(), null);
            }
        });
        // 申请视频问诊 (套餐次数 / 单次 / 预约): 医生须在线
        BackendServer.route("person:consult/app_apply", (req, store) -> {
            // Steps: check the doctor; check the booking or use a holding; create or reuse the
            // apply; open it; link the booking.
            JsonObject u = user(req, store);
            JsonObject d = doctor(store, req.require("doctor_id"));
            // Only a doctor whose isonline is "0" passes; any other value gives 40008.
            if (!"0".equals(str(d, "isonline"))) {
                return topError(40008, "医生不在线", null);
            }
            String bespeak = opt(req, "bespeak_id");
            JsonObject b = bespeak.isEmpty() ? null : store.find("bespeaks", "id", bespeak);
            JsonObject open = paidOpen(store, u, str(d, "id"), "video");
            // A booking must be the caller's, with this doctor, and pass bespeakItem's can_video
            // test; that call can also mark a past accepted booking finished.
            if (!bespeak.isEmpty()) {
                if (b == null || !"1".equals(str(b, "paid"))) {
                    return topError(40006, "预约未支付", null);
                }
                // the user's own booking with this doctor, paid, accepted, online, of today and not yet used, cancelled or refunded
                if (!str(b, "uid").equals(str(u, "uid")) || !str(b, "doctor_id").equals(str(d, "id")) || bespeakItem(store, b).get("can_video").getAsInt() != 1) {
                    return topError(ERR_NO_DATA, "预约不可用", null);
                }
            } else if (open == null) {
                try {
                    useHolding(store, u, opt(req, "pay_type"));
                } catch (ApiError e) {
                    return topError(e.errcode, e.getMessage(), null);
                }
            }
            // No order code is passed, so apply() never charges here; the apply is then opened
            // whatever its state.
            JsonObject a = apply(store, u, str(d, "id"), "video", req.get("familycode"), null, req.get("pay_type"));
            a.addProperty("state", "1");
            // A booking is linked only to a new visit, not to one that was already paid and open.
            if (b != null && open == null) {
                // the booking stays usable (its apply queued again) until that visit is held
                b.addProperty("apply_id", str(a, "apply_id"));
                a.addProperty("bespeak_id", str(b, "id"));
                log(b, "视频问诊");
            }
            // topic_id is sent as a number here, while other routes send it as text.
            return top(obj("apply_id", str(a, "apply_id"), "topic_id", a.get("topic_id").getAsInt()));
        });
        // 视频问诊评价
        BackendServer.route("person:api/doctor_api/evaluate_doctor", (req, store) -> {
            // The doctor comes from "doctorcode", not "doctor_id".
            JsonObject u = user(req, store);
            JsonObject d = doctor(store, req.require("doctorcode"));
            // A score outside 1 to 5, or none, gives 40009.
            int score = req.getInt("score", 0);
            if (score < 1 || score > 5) {
                throw new ApiError(40009, "请选择评分");
            }
            // An apply named by record_id can be evaluated once; without one, nothing limits
            // repeats.
            JsonObject a = store.find("applies", "apply_id", opt(req, "record_id"));
            if (a != null && has(a, "evaluated")) {
                throw new ApiError(40009, "已评价过");
            }
            if (a != null) {
                a.addProperty("evaluated", "1");
            }
            // The shown name is the first character of the user's name plus "**", or 匿名用户 when the
            // name is empty.
            store.insert("evaluations", "id", obj("doctor_id", str(d, "id"), "uid", str(u, "uid"),
                    "comment_name", str(u, "name").isEmpty() ? "匿名用户" : str(u, "name").charAt(0) + "**",
                    "content", opt(req, "content"), "score", String.valueOf(score), "add_time", now()));
            return null;
        });
    }

    /**
     * Uses up one of what the user holds for a visit: pay_type 5/6 a family-doctor card, 0 a visit of a member package (C),
     * 2 of a family package (B), else of any health package.
     */
    static void useHolding(Store store, JsonObject u, String payType) throws ApiError {
        // pay_type 5 or 6 uses a card and never touches packages.
        if ("5".equals(payType) || "6".equals(payType)) {
            int cards = u.has("familycard") ? u.get("familycard").getAsInt() : 0;
            if (cards <= 0) {
                throw new ApiError(40007, "您没有可用的家庭医生卡");
            }
            u.addProperty("familycard", cards - 1);
            return;
        }
        // The first package in store order with visits left and the right level loses one visit.
        for (JsonElement e : store.filter("user_packages", "uid", str(u, "uid"))) {
            JsonObject p = e.getAsJsonObject();
            int left = p.has("left") ? p.get("left").getAsInt() : 0;
            // For any other pay_type the wanted level is the row's own level, so any package with
            // visits left matches.
            String level = "0".equals(payType) ? "C" : "2".equals(payType) ? "B" : str(p, "level");
            if (left > 0 && level.equals(str(p, "level"))) {
                p.addProperty("left", left - 1);
                return;
            }
        }
        // No matching package with visits left gives 40039, and nothing is used.
        throw new ApiError(40039, "套餐次数不足");
    }

    /** The doctor's detail as the doctor page reads it (with evaluations and TCM time slots). */
    static JsonObject doctorDetail(Store store, JsonObject d, JsonObject u, Request req) {
        // A deep copy, so the fields removed and added below never change the stored doctor.
        JsonObject out = d.deepCopy();
        out.remove("rota");
        out.addProperty("rota", str(d, "rota_text"));
        JsonArray comments = new JsonArray();
        int total = 0;
        double sum = 0;
        for (JsonElement e : store.filter("evaluations", "doctor_id", str(d, "id"))) {
            JsonObject c = e.getAsJsonObject();
            total++;
            sum += Double.parseDouble(str(c, "score"));
            // Every evaluation counts toward the average, but only the first three in store order
            // are listed.
            if (comments.size() < 3) {
                comments.add(pick(c, "comment_name", "add_time", "content", "score"));
            }
        }
        out.add("comment_list", comments);
        out.addProperty("comment_total", total);
        // Scores 5, 4 and 4 give 13/3 = 4.333, shown as "4.3"; with none it shows "5.0".
        // Locale.ROOT keeps the decimal point a dot.
        out.addProperty("comment_avg", total == 0 ? "5.0" : String.format(Locale.ROOT, "%.1f", sum / total));
        JsonArray online = new JsonArray();
        JsonArray offline = new JsonArray();
        for (JsonElement e : store.filter("cm_schedules", "doctor_id", str(d, "id"))) {
            JsonObject s = e.getAsJsonObject();
            JsonObject slot = pick(s, "paiBanId", "begin_time", "end_time", "address", "is_online");
            slot.addProperty("date", seconds(slotDate(s)));
            // A slot is full once its bookings that hold a place reach its total.
            slot.addProperty("is_full", taken(store, s) >= s.get("total").getAsInt() ? 1 : 0);
            ("1".equals(str(s, "is_online")) ? online : offline).add(slot);
        }
        out.add("online_list", online);
        out.add("offline_list", offline);
        out.addProperty("bespeak_online", online.size() > 0 ? 1 : 0);
        out.addProperty("bespeak_offline", offline.size() > 0 ? 1 : 0);
        out.addProperty("familycard_price", str(store.record("familycard"), "price"));
        out.addProperty("familycard_status", u != null && u.has("familycard") && u.get("familycard").getAsInt() > 0 ? 1 : 0);
        out.addProperty("package_status", u != null && store.filter("user_packages", "uid", str(u, "uid")).size() > 0 ? 1 : 0);
        JsonObject open = null;
        // This loop has no break, so the last open text consult wins, while paidOpen returns the
        // first.
        if (u != null) {
            for (JsonElement e : store.filter("applies", "uid", str(u, "uid"))) {
                JsonObject a = e.getAsJsonObject();
                if (str(d, "id").equals(str(a, "doctor_id")) && "tuwen".equals(str(a, "kind")) && "1".equals(str(a, "state"))) {
                    open = a;
                }
            }
        }
        out.addProperty("curr_topic_state", open == null ? 0 : 1);
        out.addProperty("topic_id", open == null ? "" : str(open, "topic_id"));
        // the open text consultation's apply id, "0" when none
        out.addProperty("consulting", open == null ? "0" : str(open, "apply_id"));
        // docType 4: a famous Chinese-medicine doctor (名中医)
        out.addProperty("docType", "1".equals(str(d, "chinese_medicine_doctor")) && "1".equals(str(d, "star_doc")) ? "4" : str(d, "doc_type"));
        // The cases are listed with absolute picture and page links from caseItem.
        JsonArray cases = new JsonArray();
        for (JsonElement e : store.filter("ym_cases", "doctor_id", str(d, "id"))) {
            cases.add(caseItem(e.getAsJsonObject(), req));
        }
        out.add("case_list", cases);
        return out;
    }

    /** The day of a schedule slot; "@today+N" in the seed data means N days from today. */
    static String slotDate(JsonObject schedule) {
        String date = str(schedule, "date");
        // "@today+" is seven characters, so "@today+3" becomes today(3). Any other text is used as
        // it is.
        return date.startsWith("@today+") ? today(Integer.parseInt(date.substring(7))) : date;
    }

    /** A day (yyyy-MM-dd) as the app reads dates: the seconds of its midnight. */
    static String seconds(String day) {
        // Midnight in the server's default time zone, which SimpleDateFormat uses. Text that does
        // not parse ends in IllegalStateException and a 500.
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day).getTime() / 1000L);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the slot is of the asked kind: "" any, "1" online, "2" (or "0") offline. */
    static boolean ofKind(String online, JsonObject schedule) {
        // "" matches every slot. "2" also matches an is_online of "0", and "0" matches "0"
        // directly.
        return online.isEmpty() || online.equals(str(schedule, "is_online")) || "2".equals(online) && "0".equals(str(schedule, "is_online"));
    }

    /** Bookings that hold a place: all but cancelled (4), expired (5) and refunded (7) ones. */
    static int taken(Store store, JsonObject schedule) {
        // Waiting, accepted, finished and refunding bookings all take a place.
        int n = 0;
        for (JsonElement e : store.filter("bespeaks", "paiBanId", str(schedule, "paiBanId"))) {
            if (!java.util.Arrays.asList("4", "5", "7").contains(str(e.getAsJsonObject(), "state"))) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- J10 consultation records

    /** The user's consult apply with that id. */
    private static JsonObject ownApply(Request req, Store store, String applyId) throws ApiError {
        // Unknown and foreign applies give the same ERR_NO_DATA, so the answer does not show which
        // it was.
        JsonObject u = user(req, store);
        JsonObject a = store.find("applies", "apply_id", applyId == null ? "" : applyId);
        if (a == null || !str(a, "uid").equals(str(u, "uid"))) {
            throw new ApiError(ERR_NO_DATA, "暂无数据");
        }
        return a;
    }

    /**
     * A null code is looked up as "".
     */
    private static JsonObject ownRecipe(Request req, Store store, String recipeCode) throws ApiError {
        JsonObject u = user(req, store);
        JsonObject r = store.find("recipes", "recipe_code", recipeCode == null ? "" : recipeCode);
        if (r == null || !str(r, "uid").equals(str(u, "uid"))) {
            throw new ApiError(ERR_NO_DATA, "没有处方信息");
        }
        return r;
    }

    /** The case book of an apply: patient, doctor, diagnosis, its prescriptions, requests and guidance. */
    private static JsonObject caseBook(Store store, JsonObject a) throws ApiError {
        // The doctor must still exist, otherwise ERR_NO_DATA; the user and patient rows may be
        // null, and str() turns their fields into "".
        JsonObject d = doctor(store, str(a, "doctor_id"));
        JsonObject u = store.find("users", "uid", str(a, "uid"));
        JsonObject p = patient(store, a);
        JsonObject book = pick(a, "diagnose_name", "custom_diagnose", "doc_advise", "ill_history", "past_history",
                "main_diag", "checkitem", "yp_allergic");
        book.addProperty("deptname", str(d, "dept_name"));
        book.addProperty("doctor_name", str(d, "name"));
        book.addProperty("hosname", str(d, "hos_name"));
        book.addProperty("branch_hosname", str(d, "branch_hosname"));
        book.addProperty("address", str(d, "hos_name"));
        book.addProperty("cr_time", str(a, "apply_time"));
        book.addProperty("userName", str(p, "name"));
        book.addProperty("sex", str(p, "sex"));
        book.addProperty("age", age(str(p, "birthday")));
        book.addProperty("phone", str(u, "mobile"));
        book.addProperty("weight", str(p, "weight"));
        // The flag comes from the account owner's marriage code ("2", 已婚), even when the patient
        // is a family member.
        book.addProperty("marriage_code", "2".equals(str(u, "marriage")) ? "1" : "0");
        JsonArray chufang = new JsonArray();
        for (JsonElement e : store.filter("recipes", "apply_id", str(a, "apply_id"))) {
            JsonObject r = e.getAsJsonObject();
            // A type "2" prescription is herbal (中药处方); any other type is western (西药处方).
            chufang.add(obj("recipe_code", str(r, "recipe_code"), "type", str(r, "type"),
                    "typeName", "2".equals(str(r, "type")) ? "中药处方" : "西药处方"));
        }
        book.add("chufang", chufang);
        JsonArray apply = new JsonArray();
        JsonArray jiancha = new JsonArray();
        JsonArray jianyan = new JsonArray();
        for (JsonElement e : store.filter("apply_forms", "apply_id", str(a, "apply_id"))) {
            JsonObject f = e.getAsJsonObject();
            // Each form appears in "apply"; applyType "1" also goes to jianyan and any other type
            // to jiancha.
            apply.add(pick(f, "applyName", "applyType", "serial_no"));
            ("1".equals(str(f, "applyType")) ? jianyan : jiancha).add(obj("serial", str(f, "serial_no"), "name", str(f, "applyName")));
        }
        book.add("apply", apply);
        book.add("jiancha", jiancha);
        book.add("jianyan", jianyan);
        JsonArray guidance = new JsonArray();
        for (JsonElement e : store.filter("guidances", "apply_id", str(a, "apply_id"))) {
            guidance.add(pick(e.getAsJsonObject(), "guidance_id", "doctor_guidance"));
        }
        book.add("health_guidance", guidance);
        return book;
    }

    /** Whom the consult was for: the booking's person, the user's family member it names, else the user (the user's own entry, is_default 1). */
    private static JsonObject patient(Store store, JsonObject a) {
        // A booking wins; its row has the same name, sex and birthday fields as a family or user
        // row.
        JsonObject b = store.find("bespeaks", "id", str(a, "bespeak_id"));
        if (b != null) {
            return b;
        }
        JsonObject p = store.find("families", "id", str(a, "familycode"));
        // The user's own family entry (is_default 1) is not used; the user row is read instead, so
        // profile edits show at once.
        return p != null && str(p, "uid").equals(str(a, "uid")) && !"1".equals(str(p, "is_default")) ? p : store.find("users", "uid", str(a, "uid"));
    }

    /** A prescription with its patient and doctor. */
    private static JsonObject recipeDetail(Store store, JsonObject r) throws ApiError {
        // Starts from a deep copy, so the added fields never reach the stored prescription.
        JsonObject out = r.deepCopy();
        JsonObject a = store.find("applies", "apply_id", str(r, "apply_id"));
        // Without an apply, the doctor comes from the prescription itself and the account owner
        // counts as the patient.
        JsonObject d = doctor(store, a == null ? str(r, "doctor_id") : str(a, "doctor_id"));
        JsonObject u = store.find("users", "uid", str(r, "uid"));
        JsonObject p = a == null ? u : patient(store, a);
        out.addProperty("doctor_name", str(d, "name"));
        out.addProperty("doctor_code", str(d, "id"));
        out.addProperty("hosname", str(d, "hos_name"));
        out.addProperty("dedept_name", str(d, "dept_name"));
        out.addProperty("dept_code", str(d, "dept_code"));
        out.addProperty("branch_hosname", str(d, "branch_hosname"));
        out.addProperty("isallteam", str(d, "isallteam"));
        // the doctor's signature (a picture under the app's image prefix); no guardian's signature
        out.addProperty("signimg", "sign/" + str(d, "id") + ".png");
        out.addProperty("children_signimg", "");
        out.addProperty("name", str(p, "name"));
        out.addProperty("sex", sexWord(str(p, "sex")));
        out.addProperty("age", age(str(p, "birthday")));
        out.addProperty("phone", str(u, "mobile"));
        out.addProperty("weight", str(p, "weight"));
        JsonObject home = null;
        // The first address is taken until a default one appears: the result is the last default,
        // or the first address if none is default.
        for (JsonElement e : store.filter("addresses", "uid", str(r, "uid"))) {
            if (home == null || "1".equals(str(e.getAsJsonObject(), "is_default"))) {
                home = e.getAsJsonObject();
            }
        }
        out.addProperty("more_address", home == null ? "" : fullAddress(store, home));
        out.addProperty("recipe_price", recipePrice(r).toPlainString());
        JsonObject order = recipeOrder(store, str(r, "recipe_code"));
        out.addProperty("order_code", order == null ? "" : str(order, "order_code"));
        // 0 when no live order holds the prescription; otherwise the order's status as a number.
        out.addProperty("order_status", order == null ? 0 : Integer.parseInt(str(order, "status")));
        // isvalid 1: voided (处方已作废)
        out.addProperty("isvalid", "1".equals(str(r, "invalid")) ? 1 : 0);
        return out;
    }

    /** Sum of price x count of the drugs (herbal: per dose x day_count). */
    static BigDecimal recipePrice(JsonObject r) {
        // Example: 12.50 × 2 western gives 25.00; herbs at 0.30 × 10 g and 0.50 × 6 g give 6.00 a
        // dose, times 7 days is 42.00, so the total is 67.00. An empty buy_count counts as 1.
        BigDecimal total = BigDecimal.ZERO;
        if (r.has("xiyao")) {
            for (JsonElement e : r.getAsJsonArray("xiyao")) {
                JsonObject x = e.getAsJsonObject();
                total = total.add(money(str(x, "price")).multiply(new BigDecimal(str(x, "buy_count").isEmpty() ? "1" : str(x, "buy_count"))));
            }
        }
        if (r.has("caoyao")) {
            BigDecimal dose = BigDecimal.ZERO;
            for (JsonElement e : r.getAsJsonArray("caoyao")) {
                JsonObject c = e.getAsJsonObject();
                dose = dose.add(money(str(c, "price")).multiply(money(str(c, "dosage"))));
            }
            // A day_count below 1, or none, counts as one day.
            int days = r.has("day_count") ? r.get("day_count").getAsInt() : 1;
            total = total.add(dose.multiply(BigDecimal.valueOf(Math.max(1, days))));
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    static JsonObject recipeOrder(Store store, String recipeCode) {
        for (JsonElement e : store.table("recipe_orders")) {
            JsonObject o = e.getAsJsonObject();
            // An order can hold several prescriptions, comma-separated in recipe_code; each is
            // compared in full.
            for (String code : str(o, "recipe_code").split(",")) {
                // Orders with status "9" are skipped, so their prescriptions can be ordered again.
                if (code.equals(recipeCode) && !"9".equals(str(o, "status"))) {
                    return o;
                }
            }
        }
        return null;
    }

    private static void records() {
        // The apply comes from apply_id, or else from the prescription's apply_id. An ownRecipe
        // failure is thrown and sent in the envelope, while an ownApply failure is sent top-level.
        BackendServer.route("person:api/consult_api/get_consult_detail", (req, store) -> {
            JsonObject a;
            String applyId = opt(req, "apply_id");
            if (applyId.isEmpty()) {
                applyId = str(ownRecipe(req, store, req.get("recipe_code")), "apply_id");
            }
            try {
                a = ownApply(req, store, applyId);
            } catch (ApiError e) {
                return topError(e.errcode, e.getMessage(), null);
            }
            JsonObject book = caseBook(store, a);
            // conclusion is 1 once any guidance exists for the apply.
            return top(obj("data", book, "conclusion", store.filter("guidances", "apply_id", applyId).size() > 0 ? 1 : 0,
                    "health_guidance", book.get("health_guidance")));
        });
        // Both routes answer the same prescription detail in the envelope; an unknown or foreign
        // code gives ERR_NO_DATA.
        BackendServer.route("person:api/recipe_api/get_recipe_detail", (req, store) ->
                recipeDetail(store, ownRecipe(req, store, req.require("recipe_code"))));
        BackendServer.route("person:appcenter/get_recipe_info", (req, store) ->
                recipeDetail(store, ownRecipe(req, store, req.require("recipe_code"))));
        // 检验检查申请单
        BackendServer.route("person:appcenter/get_apply_detail", (req, store) -> {
            // The form must exist and its applyType must equal the request's; only then is
            // ownApply checked.
            JsonObject f = store.find("apply_forms", "serial_no", req.require("serial_no"));
            if (f == null || !str(f, "applyType").equals(opt(req, "applyType"))) {
                return topError(ERR_NO_DATA, "暂无数据", null);
            }
            JsonObject a;
            try {
                a = ownApply(req, store, str(f, "apply_id"));
            } catch (ApiError e) {
                return topError(e.errcode, e.getMessage(), null);
            }
            JsonObject d = doctor(store, str(a, "doctor_id"));
            JsonObject u = store.find("users", "uid", str(a, "uid"));
            JsonObject p = patient(store, a);
            JsonObject data = f.deepCopy();
            data.addProperty("name", str(p, "name"));
            data.addProperty("sex", str(p, "sex"));
            data.addProperty("age", age(str(p, "birthday")));
            data.addProperty("telephone", str(u, "mobile"));
            data.addProperty("hos_name", str(d, "hos_name"));
            data.addProperty("doctorname", str(d, "name"));
            data.addProperty("a_time", str(a, "apply_time"));
            data.addProperty("main_diag", str(a, "main_diag"));
            data.addProperty("ill_history", str(a, "ill_history"));
            return top(obj("data", data));
        });
        // 处理意见书
        BackendServer.route("person:appcenter/get_handle_advance", (req, store) -> {
            // The forms are renumbered from 1 within each list, whatever their stored serial
            // numbers.
            JsonObject a = ownApply(req, store, req.require("record_id"));
            JsonObject d = doctor(store, str(a, "doctor_id"));
            JsonObject u = store.find("users", "uid", str(a, "uid"));
            JsonObject p = patient(store, a);
            JsonObject book = caseBook(store, a);
            JsonArray jiancha = new JsonArray();
            JsonArray jianyan = new JsonArray();
            for (JsonElement e : book.getAsJsonArray("jiancha")) {
                jiancha.add(obj("name", str(e.getAsJsonObject(), "name"), "serial", jiancha.size() + 1));
            }
            for (JsonElement e : book.getAsJsonArray("jianyan")) {
                jianyan.add(obj("name", str(e.getAsJsonObject(), "name"), "serial", jianyan.size() + 1));
            }
            // This answer goes in the envelope; sex_n shows every sex code except "1" as 女.
            return obj("cr_time", str(a, "apply_time"), "applyID", str(a, "apply_id"), "userName", str(p, "name"),
                    "sex", str(p, "sex"), "sex_n", "1".equals(str(p, "sex")) ? "男" : "女", "age", age(str(p, "birthday")),
                    "birth_date", str(p, "birthday"), "phone", str(u, "mobile"), "doctor_name", str(d, "name"),
                    "diagnose_info", str(a, "diagnose_name"), "doc_advise", str(a, "doc_advise"),
                    "jiancha", jiancha, "jianyan", jianyan);
        });
    }

    // ---------------------------------------------------------------- J11 prescription orders

    private static void recipeOrders() {
        // 一次问诊的处方（可购买的）及运费
        BackendServer.route("person:consult/get_recipe_list", (req, store) -> {
            // Lists the user's prescriptions for either one consult or a comma list of codes, and
            // leaves out voided ones.
            JsonObject u = user(req, store);
            JsonArray list = new JsonArray();
            String only = opt(req, "recipe_code");
            for (JsonElement e : store.filter("recipes", "uid", str(u, "uid"))) {
                JsonObject r = e.getAsJsonObject();
                // Wrapping both sides in commas makes membership exact: list "R1,R2" matches R1
                // but not R10.
                boolean match = only.isEmpty() ? str(r, "apply_id").equals(opt(req, "apply_id"))
                        : ("," + only + ",").contains("," + str(r, "recipe_code") + ",");
                if (!match || "1".equals(str(r, "invalid"))) {
                    continue;
                }
                JsonObject item = pick(r, "recipe_code", "type", "recipe_source", "day_count");
                item.addProperty("recipe_price", recipePrice(r).toPlainString());
                JsonArray drugs = new JsonArray();
                int total = 0;
                for (String kind : new String[]{"xiyao", "caoyao"}) {
                    if (!r.has(kind)) {
                        continue;
                    }
                    for (JsonElement x : r.getAsJsonArray(kind)) {
                        JsonObject drug = pick(x.getAsJsonObject(), "drug_name", "specification", "price", "buy_count", "buy_unit", "dosage", "dosage_unit");
                        drugs.add(drug);
                        total++;
                    }
                }
                item.add("drugs", drugs);
                item.addProperty("total", String.valueOf(total));
                // checked is true only for prescriptions that no live order holds yet.
                item.addProperty("checked", recipeOrder(store, str(r, "recipe_code")) == null);
                list.add(item);
            }
            // An empty result gives a top-level ERR_NO_DATA, and the delivery fees are left out.
            if (list.size() == 0) {
                return topError(ERR_NO_DATA, "没有处方信息", null);
            }
            JsonObject fees = store.record("delivery");
            return top(obj("data", list, "send_fee", str(fees, "send_fee"), "free_fee", str(fees, "free_fee")));
        });
        // 推荐药店: 按与收货地址的距离排序
        BackendServer.route("person:api/Hospital_api/get_rcmd_seller", (req, store) -> {
            // The address must be the caller's. Sellers are sorted by distance from its area's
            // point.
            JsonObject u = user(req, store);
            JsonObject addr = store.find("addresses", "address_id", req.require("address_id"));
            if (addr == null || !str(addr, "uid").equals(str(u, "uid"))) {
                throw new ApiError(ERR_NO_DATA, "请选择收货地址");
            }
            // An area without coordinates reads as (0, 0), and distances are then measured from
            // there.
            double[] at = regionPoint(store, str(addr, "area"));
            java.util.List<JsonObject> sellers = new java.util.ArrayList<>();
            for (JsonElement e : store.table("sellers")) {
                JsonObject s = e.getAsJsonObject();
                double km = distanceKm(at[0], at[1], s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
                JsonObject item = pick(s, "seller_id", "true_name", "address");
                item.addProperty("distance", String.format(Locale.ROOT, "%.1f", km));
                item.addProperty("km", km);
                sellers.add(item);
            }
            // Sorted on the numeric km field; it is removed afterwards, so only the one-decimal
            // text remains.
            sellers.sort((x, y) -> Double.compare(x.get("km").getAsDouble(), y.get("km").getAsDouble()));
            JsonArray out = new JsonArray();
            for (JsonObject s : sellers) {
                s.remove("km");
                out.add(s);
            }
            return out;
        });
        // recipeBuy takes the same (request, store) arguments as Handler, so it registers as a
        // method reference.
        for (String route : new String[]{"person:api/recipe_api/recipe_buy"}) {
            BackendServer.route(route, CommApis::recipeBuy);
        }
        // Only an unpaid order's payment_type can change; a paid one gives 40026.
        BackendServer.route("doctor:orders/reset_order_payment_type", (req, store) -> {
            JsonObject o = ownRecipeOrder(req, store);
            if (!"0".equals(str(o, "status"))) {
                throw new ApiError(40026, "订单已支付");
            }
            o.addProperty("payment_type", req.require("payment_type"));
            return new JsonObject();
        });
        // Each call creates a new payment order. The drug order becomes paid only when that
        // payment is settled at once, by balance or at zero cost.
        BackendServer.route("doctor:orders/get_prepay_id", (req, store) -> {
            JsonObject u = user(req, store);
            JsonObject o = ownRecipeOrder(req, store);
            if (!"0".equals(str(o, "status"))) {
                throw new ApiError(40026, "订单已支付");
            }
            String trade = opt(req, "trade_type");
            JsonObject pay = payOrder(store, u, "recipe", "购药", money(str(o, "total_fee")), tradeMethod(trade));
            if ("1".equals(str(pay, "status"))) {
                o.addProperty("status", "1");
            }
            return obj("order_code", str(o, "order_code"), "prepay_id", str(pay, "prepay_id"), "nonce_str", Long.toHexString(RANDOM.nextLong()));
        });
        // The copy drops uid; codes whose prescription is gone are skipped.
        BackendServer.route("doctor:orders/order_detail", (req, store) -> {
            JsonObject o = ownRecipeOrder(req, store);
            JsonObject out = o.deepCopy();
            out.remove("uid");
            JsonArray recipes = new JsonArray();
            for (String recipeCode : str(o, "recipe_code").split(",")) {
                JsonObject r = store.find("recipes", "recipe_code", recipeCode);
                if (r == null) {
                    continue;
                }
                JsonArray drugs = new JsonArray();
                for (String kind : new String[]{"xiyao", "caoyao"}) {
                    if (!r.has(kind)) {
                        continue;
                    }
                    for (JsonElement x : r.getAsJsonArray(kind)) {
                        JsonObject drug = x.getAsJsonObject();
                        // Western drugs show buy_unit and buy_count, herbs dosage_unit and dosage;
                        // recipe_count is the days, at least shown as 1.
                        drugs.add(obj("drug_name", str(drug, "drug_name"), "specification", str(drug, "specification"),
                                "drug_unit", str(drug, "xiyao".equals(kind) ? "buy_unit" : "dosage_unit"),
                                "drug_qty", str(drug, "xiyao".equals(kind) ? "buy_count" : "dosage"),
                                "drug_price", str(drug, "price"), "recipe_count", String.valueOf(r.has("day_count") ? r.get("day_count").getAsInt() : 1)));
                    }
                }
                recipes.add(obj("recipe_code", recipeCode, "drugs", drugs, "isChecked", true));
            }
            out.add("recipe_list", recipes);
            return out;
        });
        // No session is checked here; an unknown seller gives ERR_NO_DATA.
        BackendServer.route("mall:seller_api/get_seller_simple", (req, store) -> {
            JsonObject s = store.find("sellers", "seller_id", req.require("seller_id"));
            if (s == null) {
                throw new ApiError(ERR_NO_DATA, "药店不存在");
            }
            return pick(s, "seller_id", "true_name", "address", "phone");
        });
        // 确认收货: 待收货 (2 或 4) 的订单收货后完成 (3); 未支付、未发货的不可
        BackendServer.Handler confirmReceipt = (req, store) -> {
            // Only a shipped order (2 or 4) can be confirmed; the error text names why the others
            // cannot.
            JsonObject o = ownRecipeOrder(req, store);
            String status = str(o, "status");
            if (!"2".equals(status) && !"4".equals(status)) {
                throw new ApiError(40027, "0".equals(status) ? "订单未支付" : "1".equals(status) ? "订单未发货" : "订单不可确认收货");
            }
            o.addProperty("status", "3");
            return null;
        };
        // Both the delivery route and the face-to-face route use the same state rule.
        BackendServer.route("doctor:orders/confirm_order", confirmReceipt);
        BackendServer.route("doctor:orders/confirm_f2f_order", confirmReceipt);
        // 草药处理进度: 已付款的订单才有进度, 代煎的多一步煎药中
        BackendServer.route("doctor:Herbs_interface/get_herbs_recipe_schedule", (req, store) -> {
            // The prescription must be the caller's. An unpaid order, or none, gives ERR_NO_DATA.
            String recipeCode = req.require("recipe_code");
            ownRecipe(req, store, recipeCode);
            JsonObject o = recipeOrder(store, recipeCode);
            if (o == null || "0".equals(str(o, "status"))) {
                throw new ApiError(ERR_NO_DATA, "暂无处理进度");
            }
            JsonArray steps = new JsonArray();
            String[] names = "1".equals(str(o, "is_fry")) ? new String[]{"已付款", "药房调配", "煎药中", "已发货"}
                    : new String[]{"已付款", "药房调配", "已发货"};
            // Example: a frying order with status "1" and fry_step 0 dates only 已付款; any status
            // past "1" dates all its steps.
            int reached = "1".equals(str(o, "status")) ? 1 + o.get("fry_step").getAsInt() : names.length;
            for (int i = 0; i < names.length; i++) {
                steps.add(obj("recipe_schedule", names[i], "create_time", i < reached ? str(o, "create_time") : ""));
            }
            return steps;
        });
    }

    /**
     * Reads order_code from the request; unknown and foreign orders give the same ERR_NO_DATA.
     */
    private static JsonObject ownRecipeOrder(Request req, Store store) throws ApiError {
        JsonObject u = user(req, store);
        JsonObject o = store.find("recipe_orders", "order_code", req.require("order_code"));
        if (o == null || !str(o, "uid").equals(str(u, "uid"))) {
            throw new ApiError(ERR_NO_DATA, "订单不存在");
        }
        return o;
    }

    /** Orders the drugs of the prescriptions: delivery (address) or pickup (seller); pays by balance at once. */
    private static Object recipeBuy(Request req, Store store) throws ApiError {
        // First loop: every code must be the caller's, valid, and not in a placed order (unpaid
        // ones are collected). It sums prices and herbal doses and picks the apply id.
        JsonObject u = user(req, store);
        String codes = req.require("recipe_code");
        BigDecimal total = BigDecimal.ZERO;
        int doses = 0;
        String applyId = opt(req, "apply_id");
        java.util.List<JsonObject> unpaid = new java.util.ArrayList<>();
        for (String recipeCode : codes.split(",")) {
            JsonObject r = ownRecipe(req, store, recipeCode);
            if ("1".equals(str(r, "invalid"))) {
                throw new ApiError(40028, "处方已作废");
            }
            // An earlier order that is paid or further along stops the purchase with 40029, so no
            // prescription is bought twice.
            JsonObject earlier = recipeOrder(store, recipeCode);
            if (earlier != null && !"0".equals(str(earlier, "status"))) {
                throw new ApiError(40029, "该处方已下单");
            }
            if (earlier != null) {
                unpaid.add(earlier);
            }
            total = total.add(recipePrice(r));
            // Only herbal prescriptions of source "2" count toward decoction doses, each at least
            // one dose.
            if (r.has("caoyao") && "2".equals(str(r, "recipe_source"))) {
                doses += Math.max(1, r.has("day_count") ? r.get("day_count").getAsInt() : 1);
            }
            // The request's apply_id wins; without one, the first prescription's is used.
            if (applyId.isEmpty()) {
                applyId = str(r, "apply_id");
            }
        }
        // paid again (继续付款 from the order page): the earlier unpaid order is paid as it was placed
        if (!unpaid.isEmpty()) {
            // The first earlier unpaid order is paid at the total it was placed with; the
            // prescriptions just summed and the new send or pickup fields are not used.
            JsonObject o = unpaid.get(0);
            JsonObject pay = payOrder(store, u, "recipe", "购药", money(str(o, "total_fee")), "7".equals(opt(req, "pay_type")) ? BALANCE : THIRD_PARTY);
            o.addProperty("payment_type", opt(req, "pay_type"));
            o.addProperty("status", str(pay, "status"));
            return obj("order_code", str(o, "order_code"), "prepay_id", str(pay, "prepay_id"), "nonce_str", Long.toHexString(RANDOM.nextLong()));
        }
        // send_type 1 自提, 2 快递; pay_type 1 微信, 3 支付宝, 7 余额
        String sendType = opt(req, "send_type");
        // Every send_type other than "1" means delivery, which needs one of the caller's
        // addresses.
        boolean pickup = "1".equals(sendType);
        JsonObject addr = null;
        JsonObject seller = store.find("sellers", "seller_id", opt(req, "seller_id"));
        if (!pickup) {
            addr = store.find("addresses", "address_id", opt(req, "address_id"));
            if (addr == null || !str(addr, "uid").equals(str(u, "uid"))) {
                throw new ApiError(40030, "请选择收货地址");
            }
        } else if (seller == null) {
            throw new ApiError(40031, "请选择自提药店");
        }
        JsonObject fees = store.record("delivery");
        // the delivery fee that get_recipe_list told the buy screen, which adds it to every total it shows
        BigDecimal sendFee = money(str(fees, "send_fee"));
        // Decoction is charged only when asked for and at least one dose may be decocted.
        boolean fry = "1".equals(opt(req, "is_fry")) && doses > 0;
        // 代煎: fry_fee a dose, for each dose (day) of the herbal prescriptions that may be decocted (source 2)
        BigDecimal fryFee = fry ? money(str(fees, "fry_fee")).multiply(BigDecimal.valueOf(doses)).setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO.setScale(2);
        // Example: drugs 67.00 + delivery 10.00 + decoction 2.00 × 7 doses (14.00) = 91.00.
        BigDecimal fee = total.add(sendFee).add(fryFee);
        String payType = opt(req, "pay_type");
        // pay_type "7" takes the total from the balance at once; anything else leaves it unpaid
        // with a prepay id.
        JsonObject pay = payOrder(store, u, "recipe", "购药", fee, "7".equals(payType) ? BALANCE : THIRD_PARTY);
        // The drug order takes its order_code from the payment order and copies its status; the
        // field names are those the order pages read.
        JsonObject order = obj("order_code", str(pay, "order_code"), "uid", str(u, "uid"), "apply_id", applyId,
                "recipe_code", codes, "send_type", pickup ? "1" : "2", "payment_type", payType,
                "status", str(pay, "status"), "total_fee", fee.toPlainString(), "order_fee", total.toPlainString(),
                "recipe_price", total.toPlainString(), "send_fee", sendFee.toPlainString(), "flee_fee", sendFee.toPlainString(),
                "is_fry", fry ? "1" : "0", "fry_free", fryFee.toPlainString(), "fry_step", 0,
                "seller_id", opt(req, "seller_id"), "pickup_site", str(seller, "true_name"), "address_id", addr == null ? "" : str(addr, "address_id"),
                "send_name", addr == null ? opt(req, "name") : str(addr, "accept_name"),
                "send_phone", addr == null ? opt(req, req.get("phone") == null ? "mobile" : "phone") : str(addr, "mobile"),
                "send_address", addr == null ? "" : fullAddress(store, addr), "address", opt(req, "address"),
                "phone", opt(req, req.get("phone") == null ? "mobile" : "phone"),
                // a herbal order sends no is_invoiced: none asked is 0, which the order page shows as 否
                "is_invoiced", "1".equals(opt(req, "is_invoiced")) ? "1" : "0", "invoiced_title", opt(req, "invoiced_title"),
                "pharmacy", opt(req, "pharmacy_code"), "create_time", now(), "order_type", fry ? "2" : "1");
        // Added to the table as built, so its key is the payment's order_code.
        store.table("recipe_orders").add(order);
        return obj("order_code", str(order, "order_code"), "prepay_id", str(pay, "prepay_id"), "nonce_str", Long.toHexString(RANDOM.nextLong()));
    }

    // ---------------------------------------------------------------- J12 addresses

    private static String regionName(Store store, String code) {
        // An unknown code gives "", so fullAddress simply leaves that part out.
        JsonObject r = findRegion(store.table("regions"), code);
        return r == null ? "" : str(r, "dist_name");
    }

    /**
     * Searches depth-first through every sub_dist level, so the same code works for a province, a
     * city or an area.
     */
    private static JsonObject findRegion(JsonArray level, String code) {
        for (JsonElement e : level) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "dist_code").equals(code)) {
                return r;
            }
            if (r.has("sub_dist")) {
                JsonObject sub = findRegion(r.getAsJsonArray("sub_dist"), code);
                if (sub != null) {
                    return sub;
                }
            }
        }
        return null;
    }

    /**
     * The point comes from the region found by code, and lng is read only when lat is present.
     */
    private static double[] regionPoint(Store store, String code) {
        JsonObject r = findRegion(store.table("regions"), code);
        if (r == null || !r.has("lat")) {
            return new double[]{0, 0};
        }
        return new double[]{r.get("lat").getAsDouble(), r.get("lng").getAsDouble()};
    }

    /**
     * Haversine distance on a sphere of radius 6371 km: two points one degree of latitude apart on
     * the same meridian are about 111.2 km apart.
     */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The parts are joined with no separator, in the order province, city, area, street.
     */
    private static String fullAddress(Store store, JsonObject addr) {
        return regionName(store, str(addr, "province")) + regionName(store, str(addr, "city"))
                + regionName(store, str(addr, "area")) + str(addr, "address");
    }

    private static void addresses() {
        // Lists the caller's addresses with region names added beside the codes.
        BackendServer.route("mall:area/address", (req, store) -> {
            JsonObject u = user(req, store);
            JsonArray out = new JsonArray();
            // the default first: the list ticks its first row when that is the default, the buy screen takes it
            java.util.List<JsonElement> mine = new java.util.ArrayList<>();
            store.filter("addresses", "uid", str(u, "uid")).forEach(mine::add);
            // The sort key is "not default", and false comes before true, so the default goes
            // first; List.sort is stable and keeps the rest in store order.
            mine.sort(java.util.Comparator.comparing(e -> !"1".equals(str(e.getAsJsonObject(), "is_default"))));
            for (JsonElement e : mine) {
                JsonObject a = e.getAsJsonObject();
                JsonObject item = pick(a, "address_id", "accept_name", "mobile", "province", "city", "area", "address", "is_default");
                item.addProperty("province_name", regionName(store, str(a, "province")));
                item.addProperty("city_name", regionName(store, str(a, "city")));
                item.addProperty("area_name", regionName(store, str(a, "area")));
                out.add(item);
            }
            return out;
        });
        // No session is needed; the whole region tree is returned as stored.
        BackendServer.route("mall:area/area_list", (req, store) -> store.table("regions"));
        // 新增或修改地址 (address_id 为空时新增); 设为默认时取消其他默认
        BackendServer.route("mall:area/address_edit", (req, store) -> {
            JsonObject u = user(req, store);
            String name = req.require("accept_name");
            String mobile = req.require("mobile");
            // The same 11-digit check as for SMS codes.
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError(40010, "手机号码格式不正确");
            }
            String area = req.require("area");
            // Only area and city must exist; province is stored without a check.
            if (findRegion(store.table("regions"), area) == null || findRegion(store.table("regions"), opt(req, "city")) == null) {
                throw new ApiError(40032, "请选择所在地区");
            }
            String id = opt(req, "address_id");
            JsonObject a;
            // A new row is inserted before the default flags are worked out, so the count below
            // already includes it.
            if (id.isEmpty() || "0".equals(id)) {
                a = new JsonObject();
                a.addProperty("uid", str(u, "uid"));
                store.insert("addresses", "address_id", a);
            } else {
                a = store.find("addresses", "address_id", id);
                if (a == null || !str(a, "uid").equals(str(u, "uid"))) {
                    throw new ApiError(ERR_NO_DATA, "地址不存在");
                }
            }
            // The user's only address always becomes the default: a first address gets is_default
            // "1" without asking.
            boolean makeDefault = "1".equals(req.get("is_default")) || store.filter("addresses", "uid", str(u, "uid")).size() == 1;
            if (makeDefault) {
                for (JsonElement e : store.filter("addresses", "uid", str(u, "uid"))) {
                    e.getAsJsonObject().addProperty("is_default", "0");
                }
            }
            a.addProperty("accept_name", name);
            a.addProperty("mobile", mobile);
            a.addProperty("province", opt(req, "province"));
            a.addProperty("city", opt(req, "city"));
            a.addProperty("area", area);
            a.addProperty("address", req.require("address"));
            // A row that is not made default keeps its earlier flag, or "0" when it is new.
            a.addProperty("is_default", makeDefault ? "1" : str(a, "is_default").isEmpty() ? "0" : str(a, "is_default"));
            return obj("address_id", str(a, "address_id"));
        });
        BackendServer.route("mall:area/api_address_del", (req, store) -> {
            JsonObject u = user(req, store);
            String id = req.require("address_id");
            // Deletes only the caller's address. If it was the default, the first one left becomes
            // the default.
            JsonObject a = store.find("addresses", "address_id", id);
            if (a == null || !str(a, "uid").equals(str(u, "uid"))) {
                throw new ApiError(ERR_NO_DATA, "地址不存在");
            }
            store.delete("addresses", "address_id", id);
            JsonArray rest = store.filter("addresses", "uid", str(u, "uid"));
            if ("1".equals(str(a, "is_default")) && rest.size() > 0) {
                rest.get(0).getAsJsonObject().addProperty("is_default", "1");
            }
            // the list toasts the answer's errmsg
            return new Raw(obj("errcode", 0, "errmsg", "删除成功", "data", obj("address_id", id)));
        });
    }

    // ---------------------------------------------------------------- J16-J17 TCM appointments

    private static JsonObject bespeakItem(Store store, JsonObject b) throws ApiError {
        // Reading a booking can change it: an accepted booking whose day has passed is moved to
        // finished and logged, so later list reads see state 3.
        JsonObject d = doctor(store, str(b, "doctor_id"));
        JsonObject s = store.find("cm_schedules", "paiBanId", str(b, "paiBanId"));
        // an accepted booking is finished once its day has passed
        if ("2".equals(str(b, "state")) && slotDate(s).compareTo(today(0)) < 0) {
            b.addProperty("state", "3");
            log(b, "就诊日已过");
        }
        JsonObject item = obj("despeak_id", str(b, "id"), "doctor_id", str(d, "id"), "is_online", str(s, "is_online"),
                "advance_fee", str(b, "price"), "add_time", str(b, "add_time"), "state", str(b, "state"),
                "begin_time", str(s, "begin_time"), "end_time", str(s, "end_time"), "begin_date", seconds(slotDate(s)),
                "hos_name", str(d, "hos_name"), "doctor_name", str(d, "name"), "dept_name", str(d, "dept_name"),
                "profession", str(d, "profession"), "images_url", str(d, "images"));
        // 0 待付款, 1 待确定, 2 待就诊, 3 已完成, 4 已取消, 5 已失效, 6 退款中, 7 已退款
        String state = str(b, "state");
        item.addProperty("can_cencel", "0".equals(state) || "1".equals(state) || "2".equals(state) ? 1 : 0);
        // a paid booking finished without its visit held (none queued, or its queue left)
        item.addProperty("can_refund", "3".equals(state) && "1".equals(str(b, "paid"))
                && !"2".equals(str(store.find("applies", "apply_id", str(b, "apply_id")), "state")) ? 1 : 0);
        // Example: an accepted online booking for today gives can_video 1, but the same booking
        // tomorrow gives 0.
        item.addProperty("can_video", "2".equals(state) && "1".equals(str(s, "is_online")) && today(0).equals(slotDate(s)) ? 1 : 0);
        return item;
    }

    /** The doctor accepts the paid bookings awaiting confirmation (state 1 to 2). */
    static void acceptBespeaks(Store store) {
        // Locks the same store monitor that serve() holds around handlers, so this can run on a
        // thread other than a request's.
        synchronized (store) {
            for (JsonElement e : store.filter("bespeaks", "state", "1")) {
                if ("1".equals(str(e.getAsJsonObject(), "paid"))) {
                    e.getAsJsonObject().addProperty("state", "2");
                    log(e.getAsJsonObject(), "医生已接诊");
                }
            }
        }
    }

    /**
     * Reads bespeak_id; unknown and foreign bookings give the same ERR_NO_DATA.
     */
    private static JsonObject ownBespeak(Request req, Store store) throws ApiError {
        JsonObject u = user(req, store);
        JsonObject b = store.find("bespeaks", "id", req.require("bespeak_id"));
        if (b == null || !str(b, "uid").equals(str(u, "uid"))) {
            throw new ApiError(ERR_NO_DATA, "预约不存在");
        }
        return b;
    }

    /**
     * Routes for famous-TCM bookings: dates, doctors, booking, list, detail, payment, cancel and
     * refund.
     */
    private static void tcm() {
        // 可预约日期 (今天起七天内有排班的日子)
        BackendServer.route("person:api/famous_medicine_api/get_bespeak_list", (req, store) -> {
            // The TreeSet sorts the yyyy-MM-dd days and drops duplicates; both today and today+7
            // are included.
            java.util.TreeSet<String> dates = new java.util.TreeSet<>();
            String online = opt(req, "is_online");
            for (JsonElement e : store.table("cm_schedules")) {
                JsonObject s = e.getAsJsonObject();
                if (ofKind(online, s) && slotDate(s).compareTo(today(0)) >= 0
                        && slotDate(s).compareTo(today(7)) <= 0) {
                    dates.add(slotDate(s));
                }
            }
            JsonArray out = new JsonArray();
            for (String date : dates) {
                out.add(obj("time", seconds(date)));
            }
            return out;
        });
        // 名中医: 有排班的中医, 可按线上/线下、日期、关键字筛选
        BackendServer.route("person:api/famous_medicine_api/famous_doctor_list", (req, store) -> {
            // A doctor must be both a TCM doctor and a star doctor, and match kw in name,
            // hospital, department or expertise.
            String online = opt(req, "is_online");
            String date = opt(req, "date");
            String kw = opt(req, "kw");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.table("doctors")) {
                JsonObject d = e.getAsJsonObject();
                if (!"1".equals(str(d, "chinese_medicine_doctor")) || !"1".equals(str(d, "star_doc"))) {
                    continue;
                }
                if (!kw.isEmpty() && !(str(d, "name") + str(d, "hos_name") + str(d, "dept_name") + str(d, "expert")).contains(kw)) {
                    continue;
                }
                boolean slot = false;
                for (JsonElement x : store.filter("cm_schedules", "doctor_id", str(d, "id"))) {
                    JsonObject s = x.getAsJsonObject();
                    // The date filter is compared as the day's midnight seconds text, the form
                    // get_bespeak_list sends.
                    if (ofKind(online, s) && (date.isEmpty() || date.equals(seconds(slotDate(s))))) {
                        slot = true;
                    }
                }
                // With no kind or date filter, matching doctors are listed even without a slot.
                if (slot || (online.isEmpty() && date.isEmpty())) {
                    out.add(doctorItem(store, d));
                }
            }
            return out;
        });
        // 预约: 名额未满, 验证码正确
        BackendServer.route("person:api/bespeak_api/bespeak_apply", (req, store) -> {
            // The slot's capacity is checked before the SMS code, so a full slot does not use up
            // the code.
            JsonObject u = user(req, store);
            JsonObject s = store.find("cm_schedules", "paiBanId", req.require("paiBanId"));
            if (s == null) {
                return topError(ERR_NO_DATA, "排班不存在", null);
            }
            if (taken(store, s) >= s.get("total").getAsInt()) {
                return topError(40033, "该时段已约满", null);
            }
            try {
                useSmsCode(store, req.require("mobile"), req.get("code"), true);
                // name is required only after the code is consumed; a missing name still uses up
                // the code.
                req.require("name");
            } catch (ApiError e) {
                return topError(e.errcode, e.getMessage(), null);
            }
            // the fee is the doctor's bespeak_price, the price the doctor page and the form show
            BigDecimal price = money(str(doctor(store, str(s, "doctor_id")), "bespeak_price"));
            // A free booking starts paid and awaiting confirmation (state 1); a priced one starts
            // unpaid (state 0).
            JsonObject b = obj("uid", str(u, "uid"), "paiBanId", str(s, "paiBanId"), "doctor_id", str(s, "doctor_id"),
                    "name", req.get("name"), "sex", opt(req, "sex"), "mobile", req.get("mobile"),
                    "birthday", opt(req, "birthday"), "cridNo", opt(req, "cridNo"), "allergic", opt(req, "allergic"),
                    "describe", opt(req, "describe"), "if_marriage", opt(req, "if_marriage"),
                    "price", price.toPlainString(), "state", price.signum() > 0 ? "0" : "1", "paid", price.signum() > 0 ? "0" : "1",
                    "add_time", now());
            // log_list must exist before log() appends to it.
            b.add("log_list", new JsonArray());
            log(b, "提交预约");
            String id = store.insert("bespeaks", "id", b);
            return top(obj("bespeak_id", id));
        });
        BackendServer.route("person:api/bespeak_api/despeak_list", (req, store) -> {
            // Newest first; state "" or "-1" lists all. The filter sees the state after
            // bespeakItem's update.
            JsonObject u = user(req, store);
            String state = opt(req, "state");
            JsonArray all = new JsonArray();
            JsonArray mine = store.filter("bespeaks", "uid", str(u, "uid"));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject item = bespeakItem(store, mine.get(i).getAsJsonObject());
                if (state.isEmpty() || "-1".equals(state) || state.equals(str(item, "state"))) {
                    all.add(item);
                }
            }
            // The page size comes from pageSize, 10 when it is absent.
            return page(all, req.getInt("page", 1), req.getInt("pageSize", 10));
        });
        BackendServer.route("person:api/bespeak_api/bespeak_detail", (req, store) -> {
            // Goes through bespeakItem first, so a past accepted booking shows as finished here
            // too.
            JsonObject b = ownBespeak(req, store);
            JsonObject d = doctor(store, str(b, "doctor_id"));
            JsonObject s = store.find("cm_schedules", "paiBanId", str(b, "paiBanId"));
            JsonObject item = bespeakItem(store, b);
            JsonObject out = obj("id", str(b, "id"), "bespeak_type", str(s, "is_online"), "doctor_id", str(d, "id"),
                    "doctor_name", str(d, "name"), "images_url", str(d, "images"), "profession", str(d, "profession"),
                    "dept_name", str(d, "dept_name"), "hos_name", str(d, "hos_name"), "branch_hosname", str(d, "branch_hosname"),
                    "branch_remark", str(d, "branch_remark"), "language", str(d, "language"), "advance_fee", str(b, "price"),
                    "name", str(b, "name"), "sex", sexWord(str(b, "sex")), "age", age(str(b, "birthday")), "birth_date", str(b, "birthday"),
                    "telephone", str(b, "mobile"), "crid_code", str(b, "cridNo"), "yp_allergic", str(b, "allergic"),
                    "illness", str(b, "describe"), "tadress", str(s, "address"), "begin_date", seconds(slotDate(s)),
                    "begin_time", str(s, "begin_time"), "end_time", str(s, "end_time"), "add_time", str(b, "add_time"),
                    "state", str(b, "state"), "can_video", item.get("can_video").getAsInt(), "can_refund", item.get("can_refund").getAsInt());
            out.add("log_list", b.getAsJsonArray("log_list"));
            return out;
        });
        // 支付预约费
        BackendServer.route("person:api/bespeak_api/bespeak_pay", (req, store) -> {
            // ownBespeak already checks the session, so the second user() call returns the same
            // row.
            JsonObject b;
            JsonObject u;
            try {
                b = ownBespeak(req, store);
                u = user(req, store);
            } catch (ApiError e) {
                return topError(e.errcode, e.getMessage(), null);
            }
            // Only an unpaid booking (state 0) can be paid; others give 40034 top-level.
            if (!"0".equals(str(b, "state"))) {
                return topError(40034, "该预约无需支付", null);
            }
            JsonObject order;
            try {
                order = payOrder(store, u, "bespeak", "名中医预约", money(str(b, "price")), tradeMethod(opt(req, "pay_type")));
            } catch (ApiError e) {
                return topError(e.errcode, e.getMessage(), null);
            }
            b.addProperty("order_code", str(order, "order_code"));
            // A third-party payment keeps the order code on the booking but leaves it unpaid.
            if ("1".equals(str(order, "status"))) {
                b.addProperty("state", "1");
                b.addProperty("paid", "1");
                log(b, "支付预约费");
            }
            return top(obj("data", pick(order, "order_code", "prepay_id"), "banlance", money(str(u, "banlance")).toPlainString()));
        });
        // 取消预约: unpaid, awaiting confirmation or accepted; a paid fee goes back to the balance
        BackendServer.route("person:api/bespeak_api/cancel_despeak", (req, store) -> {
            // Waiting, awaiting-confirmation and accepted bookings can be cancelled; others give
            // 40035.
            JsonObject b = ownBespeak(req, store);
            if (!"0".equals(str(b, "state")) && !"1".equals(str(b, "state")) && !"2".equals(str(b, "state"))) {
                throw new ApiError(40035, "该预约不能取消");
            }
            // Any paid fee above 0 goes back to the balance, whatever method paid it, with an
            // income bill line.
            if ("1".equals(str(b, "paid")) && money(str(b, "price")).signum() > 0) {
                JsonObject u = user(req, store);
                u.addProperty("banlance", money(str(u, "banlance")).add(money(str(b, "price"))).toPlainString());
                bill(store, u, "预约退款", money(str(b, "price")), true, "退回余额");
            }
            b.addProperty("state", "4");
            // a visit queued for and not held is closed with it
            endApply(store, str(b, "apply_id"));
            log(b, "取消预约: " + opt(req, "remark"));
            return null;
        });
        // 申请退款: 退回余额
        BackendServer.route("person:api/bespeak_api/despeak_refund_apply", (req, store) -> {
            // Refundable only when bespeakItem allows it: finished, paid, and its visit never
            // closed.
            JsonObject b = ownBespeak(req, store);
            JsonObject u = user(req, store);
            if (bespeakItem(store, b).get("can_refund").getAsInt() != 1) {
                throw new ApiError(40036, "该预约不能退款");
            }
            BigDecimal fee = money(str(b, "price"));
            // The fee goes back to the balance with an income line, and the booking becomes
            // refunded (7).
            u.addProperty("banlance", money(str(u, "banlance")).add(fee).toPlainString());
            bill(store, u, "预约退款", fee, true, "退回余额");
            b.addProperty("state", "7");
            endApply(store, str(b, "apply_id"));
            log(b, "申请退款: " + opt(req, "resion"));
            return null;
        });
    }

    /**
     * Appends a timestamped remark to the booking's log_list, the list bespeak_detail returns.
     */
    private static void log(JsonObject bespeak, String remark) {
        bespeak.getAsJsonArray("log_list").add(obj("remark", remark, "add_time", now()));
    }

    /** A doctor as the lists show it. */
    static JsonObject doctorItem(Store store, JsonObject d) {
        // A deep copy, with the rota table and ym_codes removed from what the lists get.
        JsonObject item = d.deepCopy();
        item.remove("rota");
        item.remove("ym_codes");
        item.addProperty("dept_name1", str(d, "dept_name"));
        int total = 0;
        double sum = 0;
        for (JsonElement e : store.filter("evaluations", "doctor_id", str(d, "id"))) {
            total++;
            sum += Double.parseDouble(str(e.getAsJsonObject(), "score"));
        }
        item.addProperty("comment_avg", total == 0 ? "5.0" : String.format(Locale.ROOT, "%.1f", sum / total));
        // the busy mark's count: patients waiting in the doctor's video queue, which LineUpActivity joins by member_name
        item.addProperty("queueNum", VideoVisitServer.waiting(store, str(d, "member_name")));
        return item;
    }

    // ---------------------------------------------------------------- J18 timetable

    private static void timetable() {
        // The seven days always appear; a day missing from the doctor's rota gives an empty array.
        BackendServer.route("person:api/doctor_api/get_doctor_rota", (req, store) -> {
            JsonObject d = store.find("doctors", "id", req.require("doctor_id"));
            if (d == null || !d.has("rota")) {
                return topError(ERR_NO_DATA, "暂无排班", null);
            }
            JsonObject rota = new JsonObject();
            for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
                JsonObject r = d.getAsJsonObject("rota");
                rota.add(day, r.has(day) ? r.get(day) : new JsonArray());
            }
            return top(obj("rota", rota));
        });
    }

    // ---------------------------------------------------------------- J19 expert / video-doctor home

    private static void expertHome() {
        // doctor_team=1: 专家团队首页, 否则视频医生首页
        BackendServer.route("person:api/index_api/index_two", (req, store) -> {
            // team picks team doctors only, and otherwise non-team doctors only, because the two
            // flags must be equal.
            boolean team = "1".equals(req.get("doctor_team"));
            JsonArray depts = new JsonArray();
            for (JsonElement e : store.table("depts")) {
                JsonObject dept = e.getAsJsonObject();
                if ("1".equals(str(dept, "hot"))) {
                    depts.add(pick(dept, "dept_code", "dept_name", "parent_code", "img", "list_img", "sort", "remark"));
                }
            }
            JsonArray hot = new JsonArray();
            JsonArray recent = new JsonArray();
            JsonObject u = null;
            try {
                // An invalid session only leaves the recent list empty.
                u = user(req, store);
            } catch (ApiError notLoggedIn) {
                // 未登录: 没有最近问诊的医生
            }
            for (JsonElement e : store.table("doctors")) {
                JsonObject d = e.getAsJsonObject();
                if (team != "1".equals(str(d, "team_doctor"))) {
                    continue;
                }
                // A doctor with is_expert 1 goes into hot_doctor.
                if (d.has("is_expert") && d.get("is_expert").getAsInt() == 1) {
                    hot.add(doctorItem(store, d));
                }
                if (u != null) {
                    // Each doctor the user has any apply with appears once in doctor_info, thanks
                    // to the break.
                    for (JsonElement x : store.filter("applies", "uid", str(u, "uid"))) {
                        if (str(d, "id").equals(str(x.getAsJsonObject(), "doctor_id"))) {
                            recent.add(doctorItem(store, d));
                            break;
                        }
                    }
                }
            }
            return obj("dept_list", StartApis.absolute(req, depts), "doctor_info", recent, "hot_doctor", hot);
        });
    }

    // ---------------------------------------------------------------- J20-J21 medical aesthetics

    static JsonObject caseItem(JsonObject c, Request req) {
        // The picture and page links get req.base, so they point at the host the client used.
        JsonObject item = pick(c, "cat_name", "title", "add_time", "sub");
        item.addProperty("surface", req.base + str(c, "surface"));
        item.addProperty("url", req.base + "page/ym_case/" + str(c, "id"));
        return item;
    }

    private static void plastic() {
        // The home page shows only the first four videos and cases; doctors with any ym_codes are
        // all listed.
        BackendServer.route("person:api/ym_api/index", (req, store) -> {
            JsonArray doctors = new JsonArray();
            for (JsonElement e : store.table("doctors")) {
                if (e.getAsJsonObject().has("ym_codes")) {
                    doctors.add(doctorItem(store, e.getAsJsonObject()));
                }
            }
            JsonArray cases = new JsonArray();
            for (JsonElement e : store.table("ym_cases")) {
                cases.add(caseItem(e.getAsJsonObject(), req));
            }
            JsonArray videos = new JsonArray();
            for (JsonElement e : store.table("ym_video_list")) {
                videos.add(pick(e.getAsJsonObject(), "id", "title", "summary", "imageurl", "long_time", "add_time"));
            }
            JsonArray cats = new JsonArray();
            for (JsonElement e : store.table("ym_cats")) {
                cats.add(pick(e.getAsJsonObject(), "name", "icon", "code"));
            }
            JsonArray ads = new JsonArray();
            for (JsonElement e : store.filter("ads", "type", "ym")) {
                JsonObject ad = pick(e.getAsJsonObject(), "title", "imageurl");
                ad.addProperty("url", req.base + str(e.getAsJsonObject(), "url"));
                ads.add(ad);
            }
            return obj("ad", StartApis.absolute(req, ads), "cat_list", StartApis.absolute(req, cats),
                    "video_list", StartApis.absolute(req, page(videos, 1, 4)),
                    "case_list", page(cases, 1, 4), "doctor_list", doctors, "hospital", StartApis.absolute(req, store.table("ym_hospitals")));
        });
        BackendServer.route("person:api/ym_api/cat_info", (req, store) -> {
            // Doctors are listed when their ym_codes array holds the category's code element;
            // cases by cat_code.
            JsonObject cat = store.find("ym_cats", "code", req.require("code"));
            if (cat == null) {
                throw new ApiError(ERR_NO_DATA, "暂无数据");
            }
            JsonObject out = pick(cat, "remark", "code", "name", "icon");
            JsonArray doctors = new JsonArray();
            for (JsonElement e : store.table("doctors")) {
                JsonObject d = e.getAsJsonObject();
                if (d.has("ym_codes") && d.getAsJsonArray("ym_codes").contains(cat.get("code"))) {
                    doctors.add(doctorItem(store, d));
                }
            }
            JsonArray cases = new JsonArray();
            for (JsonElement e : store.filter("ym_cases", "cat_code", str(cat, "code"))) {
                cases.add(caseItem(e.getAsJsonObject(), req));
            }
            out.add("doctor_list", doctors);
            out.add("case_list", cases);
            return out;
        });
        // type 1: 可免费咨询的医美医生, 2 (默认): 全部医美专家
        BackendServer.route("person:api/ym_api/doctor_list", (req, store) -> {
            // type "1" keeps aesthetics doctors whose text-consult fee is zero; otherwise every
            // aesthetics doctor is kept.
            boolean free = "1".equals(req.get("type"));
            JsonArray out = new JsonArray();
            for (JsonElement e : store.table("doctors")) {
                JsonObject d = e.getAsJsonObject();
                if (d.has("ym_codes") && (!free || money(str(d, "pconsult_fee")).signum() == 0)) {
                    out.add(doctorItem(store, d));
                }
            }
            return out;
        });
        BackendServer.route("person:api/ym_api/case_list", (req, store) -> {
            // Both filters are optional; pages are 10 long.
            String doctorId = opt(req, "doctor_id");
            String cat = opt(req, "ym_classification");
            JsonArray all = new JsonArray();
            for (JsonElement e : store.table("ym_cases")) {
                JsonObject c = e.getAsJsonObject();
                if ((doctorId.isEmpty() || doctorId.equals(str(c, "doctor_id"))) && (cat.isEmpty() || cat.equals(str(c, "cat_code")))) {
                    all.add(caseItem(c, req));
                }
            }
            return page(all, req.getInt("page", 1), 10);
        });
        // Pages of 10; the picture paths are made absolute.
        BackendServer.route("person:api/ym_api/ym_video_list", (req, store) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : store.table("ym_video_list")) {
                all.add(pick(e.getAsJsonObject(), "id", "title", "summary", "imageurl", "long_time", "add_time"));
            }
            return StartApis.absolute(req, page(all, req.getInt("page", 1), 10));
        });
        // An unknown id gives ERR_NO_DATA; the video and picture links are absolute.
        BackendServer.route("person:api/ym_api/ym_video_detail", (req, store) -> {
            JsonObject v = store.find("ym_video_list", "id", req.require("id"));
            if (v == null) {
                throw new ApiError(ERR_NO_DATA, "视频不存在");
            }
            JsonObject out = pick(v, "title", "add_time", "summary", "info", "size");
            out.addProperty("web_url", req.base + str(v, "video"));
            out.addProperty("img_url", req.base + str(v, "imageurl"));
            return out;
        });
    }

    // ---------------------------------------------------------------- J9 consultation chat

    private static JsonObject openTopic(Request req, Store store, JsonObject u, String doctorId) throws ApiError {
        // The caller's open text consult with this doctor (state 1), or 40037 when there is none.
        for (JsonElement e : store.filter("applies", "uid", str(u, "uid"))) {
            JsonObject a = e.getAsJsonObject();
            if (doctorId.equals(str(a, "doctor_id")) && "tuwen".equals(str(a, "kind")) && "1".equals(str(a, "state"))) {
                return a;
            }
        }
        throw new ApiError(40037, "问诊已结束，请重新发起问诊");
    }

    private static void chat() {
        // 发消息: msg_type 1 文字, 2 图片 (multipart chat_img), 3 语音
        BackendServer.route("person:consult_topic/send_topic_msg", (req, store) -> {
            // Sending needs an open text consult. The message is stored as the user's (type "1"),
            // unread (state "0").
            JsonObject u = user(req, store);
            String doctorId = req.require("doctor_id");
            JsonObject a = openTopic(req, store, u, doctorId);
            String type = opt(req, "msg_type").isEmpty() ? "1" : req.get("msg_type");
            String content = opt(req, "content");
            String image = "";
            // A picture part is stored by size under a new path; only a text message without a
            // picture must have content.
            if (req.files.containsKey("chat_img")) {
                image = "img/chat/" + System.currentTimeMillis() + ".jpg";
                store.record("uploads").addProperty(image, req.files.get("chat_img").length);
            } else if ("1".equals(type) && content.trim().isEmpty()) {
                throw new ApiError(40038, "消息不能为空");
            }
            store.insert("chats", "id", obj("topic_id", str(a, "topic_id"), "apply_id", str(a, "apply_id"), "uid", str(u, "uid"),
                    "tuid", doctorId, "content", content, "msgtype", type, "image", image, "soundfile", opt(req, "soundfile"),
                    "soundlength", opt(req, "soundlength"), "ctime", chatTime(), "state", "0", "type", "1"));
            return null;
        });
        // The length of the Base64 text is recorded, not a decoded size.
        BackendServer.route("person:consult_topic/upload_audio_string", (req, store) -> {
            user(req, store);
            String audio = req.require("audioString");
            String name = "audio/" + System.currentTimeMillis() + ".amr";
            store.record("uploads").addProperty(name, audio.length());
            return obj("audio", name);
        });
        // Sets the chat's state to "1", the value update_chat_toread uses for read.
        BackendServer.route("person:consult_topic/set_user_chat", (req, store) -> {
            user(req, store);
            JsonObject c = store.find("chats", "id", req.require("chat_id"));
            if (c == null) {
                throw new ApiError(ERR_NO_DATA, "消息不存在");
            }
            c.addProperty("state", "1");
            return null;
        });
        // Marks the doctor's messages (type "2") that are still unread as read, and returns their
        // ids.
        BackendServer.route("person:consult_topic/update_chat_toread", (req, store) -> {
            JsonObject u = user(req, store);
            JsonArray changed = new JsonArray();
            for (JsonElement e : store.filter("chats", "uid", str(u, "uid"))) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "tuid").equals(opt(req, "doctorid")) && "2".equals(str(c, "type")) && "0".equals(str(c, "state"))) {
                    c.addProperty("state", "1");
                    changed.add(obj("id", str(c, "id")));
                }
            }
            return changed;
        });
        // 结束问诊
        BackendServer.route("person:consult_topic/over_topics_consult", (req, store) -> {
            // The topic_id must be that of the open consult with tuid, otherwise ERR_NO_DATA.
            JsonObject u = user(req, store);
            JsonObject a = openTopic(req, store, u, req.require("tuid"));
            if (!str(a, "topic_id").equals(opt(req, "topic_id"))) {
                throw new ApiError(ERR_NO_DATA, "问诊不存在");
            }
            // Closing the consult ends chatting: openTopic no longer finds it, so the next send
            // gives 40037.
            a.addProperty("state", "2");
            JsonObject msg = obj("topic_id", str(a, "topic_id"), "apply_id", str(a, "apply_id"), "uid", str(u, "uid"),
                    "tuid", str(a, "doctor_id"), "content", "本次问诊已结束", "msgtype", "1", "ctime", chatTime(), "state", "1",
                    "type", "0", "chats_type", "3");
            store.insert("chats", "id", msg);
            return msg;
        });
        // 聊天记录: 与该医生的最近消息, 倒序分页 (消息设为已读 appmsg/set_msg_read 在 ScreensApis)
        BackendServer.route("person:consult_topic/chat_more", (req, store) -> {
            // Newest first. state "1" while a text consult is open, "2" otherwise; total counts
            // all messages before paging.
            JsonObject u = user(req, store);
            String doctorId = req.require("user_uid");
            JsonObject d = doctor(store, doctorId);
            JsonArray all = new JsonArray();
            JsonArray mine = store.filter("chats", "uid", str(u, "uid"));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject c = mine.get(i).getAsJsonObject();
                if (doctorId.equals(str(c, "tuid"))) {
                    all.add(c);
                }
            }
            JsonObject open = null;
            try {
                open = openTopic(req, store, u, doctorId);
            } catch (ApiError none) {
                // 没有进行中的问诊
            }
            JsonArray info = new JsonArray();
            info.add(obj("uid", str(d, "id"), "name", str(d, "name"), "hos_name", str(d, "hos_name"),
                    "dept_name1", str(d, "dept_name"), "image", str(d, "images")));
            // Pages of 20 unless pagesize says otherwise; the paths in the messages are made
            // absolute.
            return top(obj("state", open == null ? "2" : "1", "topic_id", open == null ? "" : str(open, "topic_id"),
                    "total", all.size(), "data", page(StartApis.absolute(req, all), req.getInt("page", 1), req.getInt("pagesize", 20)), "userinfo", info));
        });
    }

    /**
     * Only static members, so no instance is ever made.
     */
    private CommApis() {
    }
}
