/*
 * Static helpers used across screens for clicks, installed apps, network state, text measurement,
 * date and duration formatting, two-decimal rounding, FAQ message links and form validation. The
 * only mutable state is the last accepted click time behind isDoubleClick, shared by every caller.
 * Date helpers create a new SimpleDateFormat per call with the default locale and time zone. The
 * validation helpers show a toast through ToastUtil on failure, but their results differ: the
 * password checks return true on bad input, while the range checks return true on good input.
 */
package com.melmerio.person_comm_library.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.person_comm_library.YytAppConfig;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用工具：点击、网络、屏幕、日期、金额、输入校验
 */
public class Tools {

    // ------------------------------ 点击 ------------------------------

    /** 两次点击的最短间隔 */
    private static final long DOUBLE_CLICK_TIME = 1000;
    /**
     * Elapsed-realtime stamp of the last click that was let through; 0 until the first one. It is
     * shared by all screens, so a click on one screen can block a click on another.
     */
    private static long sLastClickTime;

    /**
     * 是否为连续点击（与上次点击间隔不足一秒），是则应忽略这次点击
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A blocked click does not move the stamp, so the one-second window counts from the last
        // accepted click; elapsedRealtime is unaffected by changes to the wall clock.
        if (sLastClickTime > 0 && now - sLastClickTime < DOUBLE_CLICK_TIME) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    // ------------------------------ 应用与设备 ------------------------------

    /**
     * 手机上是否装有该包名的应用
     */
    public static boolean isPackageAvailable(Context context, String packageName) {
        try {
            // Flags 0 fetches the minimum; an unknown package raises NameNotFoundException, which
            // becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前应用的版本名
     */
    public static String getCurrenVersionName(Context context) throws PackageManager.NameNotFoundException {
        // A lookup failure is passed to the caller rather than replaced by a default.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return info.versionName;
    }

    /**
     * 是否装有视频问诊客户端（能打开 ydyonlineair:// 链接的应用）
     */
    public static boolean isFlash_Exists(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ydyonlineair://"));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * 是否插着耳机（麦克风）
     */
    public static boolean isInsertMic(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager counts as no headset.
        return audioManager != null && audioManager.isWiredHeadsetOn();
    }

    // ------------------------------ 网络 ------------------------------

    /**
     * 当前连接的网络类型名，没有网络时为 null
     */
    public static String getNetworkState(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // An active network that is not yet connected counts as no network.
        if (info == null || !info.isConnected()) {
            return null;
        }
        return info.getTypeName();
    }

    /**
     * 网络类型："1" WIFI，"2" 移动网络，"0" 无网络或其他
     */
    public static String GetNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "0";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "1";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "2";
        }
        // Any other connected type, such as Ethernet, also yields "0".
        return "0";
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network helpers rely on this returning null when the service or the active network
        // is missing.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 下载图片，须在子线程调用；失败时为 null
     */
    public static Bitmap urlToBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait at most 10 seconds before failing.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            // Any failure, including a timeout or a bad URL, gives null; decodeStream also returns
            // null for data it cannot decode.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 图片地址：相对路径加上图片服务器前缀
     */
    public static String getImageUrl(String path) {
        // Absolute http or https URLs, file URIs and absolute paths pass unchanged, as does an
        // empty path.
        if (StringUtil.isEmpty(path) || path.startsWith("http") || path.startsWith("file") || path.startsWith("/")) {
            return path;
        }
        // A relative path such as "a/b.jpg" is appended directly to ImgUri, with no slash inserted
        // between them.
        return YytAppConfig.ServerUrl.ImgUri + path;
    }

    /**
     * 网页里的链接：主机与入口页 pageUrl 不同则交给系统打开并返回 true；同一主机返回 false，留在本页加载
     */
    public static boolean openOtherHost(Context context, String url, String pageUrl) {
        String host = Uri.parse(url).getHost();
        // Hosts compare case-insensitively. A URL without a host, or a null pageUrl, is treated as
        // a different host and sent out.
        if (host != null && pageUrl != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost())) {
            return false;
        }
        try {
            IntentUtil.startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LogUtil.e("web", "no activity for " + url);
        }
        return true;
    }

    // ------------------------------ 屏幕 ------------------------------

    /**
     * 屏幕宽度（像素）
     */
    public static int displayW(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBar_Height(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform dimension by name; if the resource is absent the height is 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 一个汉字在 textSize（sp）字号下的宽度（像素）
     */
    public static int getA_single_character_W(int textSize, TextView textView) {
        // Works on a copy, so the TextView's own paint keeps its text size.
        Paint paint = new Paint(textView.getPaint());
        // textSize is taken as sp and converted with the view's display metrics.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                textView.getResources().getDisplayMetrics()));
        // At least 1, so a caller dividing a width by this never divides by zero.
        return Math.max(1, (int) paint.measureText("中"));
    }

    /**
     * 前缀与内容分别着色的文字
     */
    public static CharSequence getDifferenceColorText(Context context, String prefix, String content, int prefixColorRes, int contentColorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(prefix);
        // Exclusive spans keep text appended later from picking up either color.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(prefixColorRes)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = builder.length();
        builder.append(content);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(contentColorRes)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    // ------------------------------ 日期与时间 ------------------------------

    private static String format(String pattern, long millis) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; results
        // use the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 秒数按格式显示，如 getDate(1500000000, "yyyy-MM-dd")
     */
    public static String getDate(long seconds, String pattern) {
        // Seconds are scaled to milliseconds: 1500000000 becomes 1500000000000.
        return format(pattern, seconds * 1000);
    }

    /**
     * 毫秒数按格式显示
     */
    public static String transferLongToDate(String pattern, Long millis) {
        // millis is unboxed, so it must not be null.
        return format(pattern, millis);
    }

    /**
     * 检测时间（yyyy-MM-dd HH:mm）
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * 日期文字（yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm 或 yyyy-MM-dd）转为毫秒数文字；本来就是数字的原样返回
     */
    public static String getTime(String date) {
        // Null and all-digit text, which is taken as a timestamp already, come back unchanged.
        if (date == null || date.matches("\\d+")) {
            return date;
        }
        // The longest pattern comes first. parse stops at the end of a match and ignores the rest,
        // so "yyyy-MM-dd" tried first would accept a full date-time and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return String.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime());
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        // Text matching none of the patterns gives "0".
        return "0";
    }

    /** HH:mm */
    public static String getMillisecondTohourmin(long millis) {
        return format("HH:mm", millis);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getMillisecondToDate_hms(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** MM-dd HH:mm */
    public static String getMillisecondToDate02(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    /** yyyy-MM-dd */
    public static String getMillisecondToDate_(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 时长（毫秒）显示为 分:秒，如 65000 为 01:05
     */
    public static String getMillisecondTo_minSecond(long millis) {
        // Negative durations clamp to 0, and minutes are not wrapped into hours: 3725000 ms gives
        // 62:05.
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 时长（秒）显示为 分:秒，满一小时为 时:分:秒
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        // For 3725 seconds: hour 1, minute 125 / 60 = 2, second 5, giving 01:02:05.
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * 该时刻（毫秒）距今天相差几天：今天 0，昨天 1，前天 2
     */
    public static long parseDate(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        clearTime(day);
        Calendar today = Calendar.getInstance();
        clearTime(today);
        // Both ends sit at midnight, and rounding absorbs 23- or 25-hour days at daylight-saving
        // changes; a later date gives a negative count, so tomorrow is -1.
        return Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (24 * 3600 * 1000.0));
    }

    /**
     * Day, month and year are left as they are; only the time of day is zeroed.
     */
    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 今天加 days 天的日期（yyyy-MM-dd）
     */
    public static String getAddDayDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls over month and year ends, and a negative days goes backward.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * 指定日期（月份从 0 起）加 days 天的日期（yyyy-MM-dd）
     */
    public static String getSpficAddDayDate(int year, int month, int day, int days) {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set, so the time of day stays the current one; the lenient
        // Calendar turns day 32 into the next month's first day.
        calendar.set(year, month, day);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * 按生日（yyyy-MM-dd）算周岁，生日不对时为空字符串
     */
    public static String getAge(String birthday) {
        if (StringUtil.isEmpty(birthday)) {
            return "";
        }
        try {
            // Parsing is lenient and ignores trailing text, so a date followed by a time still
            // parses.
            Date birth = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthday);
            Calendar now = Calendar.getInstance();
            Calendar born = Calendar.getInstance();
            born.setTime(birth);
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            // One year is taken off while this year's birthday, compared by month and then by day,
            // is still ahead.
            if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            // A birthday in the future would give a negative age, so it is clamped to 0.
            return String.valueOf(Math.max(age, 0));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 星期几的汉字：1 到 7 为 一 到 日
     */
    public static String FormToPingying(int week) {
        String[] names = {"一", "二", "三", "四", "五", "六", "日"};
        // Monday is 1 and Sunday 7, unlike Calendar.DAY_OF_WEEK where Sunday is 1; other values
        // give an empty string.
        return week >= 1 && week <= 7 ? names[week - 1] : "";
    }

    /**
     * 排队预计等待时间：前面每人约 5 分钟
     */
    public static String getWaitingTime(int waitNum) {
        // waitNum counts the user too: 3 leaves 2 ahead and gives 10 minutes, while 0 or 1 gives
        // 0.
        int ahead = Math.max(waitNum - 1, 0);
        return "约" + (ahead * 5) + "分钟";
    }

    // ------------------------------ 金额 ------------------------------

    /**
     * 保留两位小数的文字，如 3 为 "3.00"
     */
    public static String getNumber(double value) {
        // Going through Double.toString keeps the decimal as shown, so 2.675 rounds to "2.68"
        // although its exact binary value is just under 2.675. NaN or infinity makes the
        // BigDecimal constructor throw.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 四舍五入保留两位小数
     */
    public static double getDoubleNum(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 四舍五入保留两位小数
     */
    public static float getFloatNum(float value) {
        // Same rounding through Float.toString, so the float's short decimal form is rounded, not
        // its binary expansion.
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    // ------------------------------ 文字 ------------------------------

    public static String clearSpace(String str) {
        // Removes every whitespace character, inner ones too: "a b\tc" becomes "abc"; null becomes
        // empty.
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    public static boolean isNumeric(String str) {
        return StringUtil.isNumeric(str);
    }

    public static boolean isContainNumber(String str) {
        // Only ASCII digits 0 to 9 count; null gives false.
        return str != null && Pattern.compile("[0-9]").matcher(str).find();
    }

    public static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        // A single char cannot hold characters outside the Basic Multilingual Plane, so those
        // never count, nor do blocks other than these three.
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /**
     * 是否含有汉字
     */
    public static boolean isHanzi(String str, Context context) {
        return containsChinese(str);
    }

    private static boolean containsChinese(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (isChinese(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 两个数组元素相同（不论顺序）
     */
    public static boolean isArrayEqual(Object[] a, Object[] b) {
        if (a == null || b == null) {
            // Both null counts as equal; exactly one null counts as unequal.
            return a == b;
        }
        if (a.length != b.length) {
            return false;
        }
        String[] sa = new String[a.length];
        String[] sb = new String[b.length];
        for (int i = 0; i < a.length; i++) {
            // Elements are compared by String.valueOf, so Integer 1 and "1" match, and a null
            // element becomes "null".
            sa[i] = String.valueOf(a[i]);
            sb[i] = String.valueOf(b[i]);
        }
        // Sorting both copies makes order irrelevant while duplicates still count: {a, a, b} does
        // not equal {a, b, b}.
        Arrays.sort(sa);
        Arrays.sort(sb);
        return Arrays.equals(sa, sb);
    }

    /**
     * 显示用的名字：真实姓名，没有时用户名，再没有时手机号
     */
    public static String getDefaultName(Context context, String realName, String userName, String phone) {
        if (StringUtil.isNotEmpty(realName)) {
            return realName;
        }
        if (StringUtil.isNotEmpty(userName)) {
            return userName;
        }
        return phone == null ? "" : phone;
    }

    // ------------------------------ 常见问题消息 ------------------------------

    private static final Pattern FAQ_PATTERN = Pattern.compile("question\\S*?[?&/]id[=/](\\d+)");

    /**
     * 顾问消息是否为常见问题（内容是带 id 的问题链接）
     */
    public static boolean isQuestion(String content) {
        // FAQ_PATTERN needs "question", then a run without whitespace, then ?, & or / before "id",
        // then = or /, then digits; "question/detail?id=42" matches with id 42.
        return content != null && FAQ_PATTERN.matcher(content).find();
    }

    /**
     * 常见问题链接中的问题 id
     */
    public static String getId(String content) {
        if (content == null) {
            return "";
        }
        Matcher matcher = FAQ_PATTERN.matcher(content);
        // Uses the first match, and gives "" exactly when isQuestion is false for the same text.
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * 常见问题消息（含 herf）的链接：第一个与最后一个双引号之间的文字，如 herf="abc" 得 abc；
     * 双引号不足两个时与其他内容一样原样返回。
     */
    public static String getFaqUrl(String content) {
        // Quotes are found across the whole text, so with several quoted values the result spans
        // from the first quote to the last.
        if (content != null && content.contains("herf") && content.indexOf("\"") < content.lastIndexOf("\"")) {
            return content.substring(content.indexOf("\"") + 1, content.lastIndexOf("\""));
        }
        return content;
    }

    // ------------------------------ 输入校验 ------------------------------

    public static boolean editTextIsNullOrEmty(EditText editText) {
        // Whitespace-only input counts as empty.
        return editText == null || StringUtil.isEmpty(editText.getText().toString().trim());
    }

    public static boolean editTextEqString(EditText a, EditText b) {
        // Exact comparison: no trimming, and case matters.
        return a.getText().toString().equals(b.getText().toString());
    }

    public static boolean isPhoneNumberValid(String phone) {
        // Exactly 11 digits starting with 1, with no trimming, so surrounding spaces fail.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * 姓名：1 到 20 个汉字、字母或间隔号
     */
    public static boolean isName(String name) {
        // Trimmed first. Inside, the allowed characters are the CJK range U+4E00 to U+9FA5, ASCII
        // letters, the dot marks and spaces.
        return name != null && name.trim().matches("^[\\u4e00-\\u9fa5a-zA-Z·•. ]{1,20}$");
    }

    /**
     * 登录名是否全为数字（手机号）
     */
    public static boolean checkAllNum(String str, Context context) {
        // Empty text fails, as \d+ needs at least one digit.
        return str != null && str.matches("\\d+");
    }

    /** 密码全为数字时提示并返回 true */
    public static boolean isAllNum(String pwd, Context context) {
        return warnIf(pwd != null && pwd.matches("\\d+"), "密码不能全为数字");
    }

    /** 密码全为字母时提示并返回 true */
    public static boolean isAllChar(String pwd, Context context) {
        return warnIf(pwd != null && pwd.matches("[a-zA-Z]+"), "密码不能全为字母");
    }

    /** 密码含有汉字时提示并返回 true */
    public static boolean isAllowHanzi(String pwd, Context context) {
        return warnIf(containsChinese(pwd), "密码不能包含中文");
    }

    /** 密码含有字母、数字以外的字符时提示并返回 true */
    public static boolean isNotNumChar(String pwd, Context context) {
        // The * pattern accepts empty text, so an empty password passes this check.
        return warnIf(pwd != null && !pwd.matches("[a-zA-Z0-9]*"), "密码只能由字母和数字组成");
    }

    private static boolean warnIf(boolean condition, String msg) {
        // Every password check shows its message here and returns the same condition, so true
        // means the input was rejected.
        if (condition) {
            ToastUtil.shortShow(msg);
        }
        return condition;
    }

    /** 收缩压、舒张压（mmHg） */
    public static boolean checkPressureFrom(Context context, EditText editText, String name) {
        return checkRange(editText, name, 30, 300, false);
    }

    /** 脉率（次/分） */
    public static boolean checkPressureRateFrom(Context context, EditText editText, String name) {
        return checkRange(editText, name, 20, 250, false);
    }

    /** 血糖（mmol/L） */
    public static boolean checkXueTanForm(Context context, EditText editText, String name) {
        return checkRange(editText, name, 0.5, 50, false);
    }

    /** 总胆固醇（mmol/L） */
    public static boolean checkDanguChunForm(Context context, EditText editText, String name) {
        return checkRange(editText, name, 0.1, 30, false);
    }

    /** 高密度脂蛋白（mmol/L） */
    public static boolean checkGaomiduForm(Context context, EditText editText, String name) {
        return checkRange(editText, name, 0.1, 10, false);
    }

    /** 甘油三酯（mmol/L） */
    public static boolean checkGyszForm(Context context, EditText editText, String name) {
        return checkRange(editText, name, 0.1, 50, false);
    }

    /** 低密度脂蛋白（mmol/L） */
    public static boolean checkDmdForm(Context context, EditText editText, String name) {
        return checkRange(editText, name, 0.1, 20, false);
    }

    /** 体重（kg），可不填（体重、身高填一项即可） */
    public static boolean checkTiZhongForm(Context context, EditText editText, String name) {
        return checkRange(editText, name, 2, 300, true);
    }

    /** 体重（kg），必填 */
    public static boolean checkTiZhongForm1(Context context, EditText editText, String name) {
        return checkRange(editText, name, 2, 300, false);
    }

    /** 身高（cm），可不填 */
    public static boolean checkShenGaoForm(Context context, EditText editText, String name) {
        return checkRange(editText, name, 30, 250, true);
    }

    /**
     * 数值在 [min, max] 内为通过；不通过时提示
     */
    private static boolean checkRange(EditText editText, String name, double min, double max, boolean allowEmpty) {
        // Shared by all the measurement checks; min and max are both inclusive.
        String text = editText.getText().toString().trim();
        if (text.length() == 0) {
            // Optional fields accept blank input without a message.
            if (allowEmpty) {
                return true;
            }
            ToastUtil.shortShow("请输入" + name);
            return false;
        }
        double value;
        try {
            // A non-number gets its own format message, separate from the out-of-range one.
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            ToastUtil.shortShow(name + "格式不正确");
            return false;
        }
        // Blood glucose allows 0.5 to 50: "0.5" passes, while "0.4" fails with the out-of-range
        // message.
        if (value < min || value > max) {
            ToastUtil.shortShow("请输入正确的" + name);
            return false;
        }
        return true;
    }
}
