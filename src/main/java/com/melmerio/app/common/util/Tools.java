/*
 * Collects helpers used by older screens: toasts, blank checks, calendar arithmetic in the default
 * time zone, an hour-based greeting, logout, and installing a bundled package. getCurDate cuts
 * times to midnight by formatting to yyyy-MM-dd and parsing back. Account values are read and
 * cleared through SpTools and PersonAppHolder.CacheData, which share the login state.
 */
package com.melmerio.app.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 旧版的工具类：新版 Tools 的方法见父类，这里只有旧版另用的日期、提示和退出登录的方法。
 */
public class Tools extends com.melmerio.person_comm_library.util.Tools {

    /**
     * 86,400,000 ms, used to turn a difference between two midnights into whole days.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** 旧版登录后保存的用户信息键，退出登录时清除 */
    private static final String[] USER_KEYS = {"key_user_id", "key_access_token", "key_user_name",
            "key_real_name", "key_sex", "key_icon_url", "my_head_url", "key_user_phone", "userinfo"};

    // ---------- 提示 ----------

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int resId) {
        toast(context, context.getString(resId));
    }

    public static void toastInCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void toastInCenter(Context context, int resId) {
        toastInCenter(context, context.getString(resId));
    }

    public static boolean stringIsNullOrEmty(String str) {
        // Text made only of whitespace counts as empty.
        return str == null || str.trim().length() == 0;
    }

    // ---------- 日期 ----------

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /** 1 到 12 */
    public static int getMonth(Date date) {
        // Calendar months run from 0 to 11, hence the +1.
        return field(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    /** 星期几：1（周一）到 7（周日），与提醒里保存的星期编号相同 */
    public static int getWeekOfDate(Date date) {
        int week = field(date, Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK gives Sunday 1 through Saturday 7. Subtracting 1 leaves Monday 1 to Saturday
        // 6 and Sunday 0, which becomes 7; Wednesday gives 4 - 1 = 3.
        return week == 0 ? 7 : week;
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /** "yyyy-MM-dd"（月、日可以是一位）当天零点的毫秒数；格式不对时为 0 */
    public static long getLDay(String date) {
        try {
            // Parsing stops after the day, so trailing text such as a time is ignored and the
            // result is that day's midnight in the default zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** "HH:mm" 换成从零点起的毫秒数 */
    public static long getHourMinTomm(String hourMin) {
        String[] parts = hourMin.trim().split(":");
        // For "08:30": 8 × 3,600,000 + 30 × 60,000 = 30,600,000. Text without a colon throws
        // ArrayIndexOutOfBoundsException, and a part that is not a number throws
        // NumberFormatException.
        return Long.parseLong(parts[0].trim()) * 60 * 60 * 1000 + Long.parseLong(parts[1].trim()) * 60 * 1000;
    }

    /** 毫秒数换成 "yyyy-MM-dd" */
    public static String getMillisecondToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** 从 startMillis 那天到 date 那天相隔的天数 */
    public static long getCurDate(long startMillis, Date date) {
        // Both instants are first cut to their own midnight, so the clock time drops out: 23:00 on
        // one day to 01:00 the next gives 1, not 0.
        return (getLDay(getMillisecondToDate(date.getTime())) - getLDay(getMillisecondToDate(startMillis))) / DAY_MILLIS;
    }

    /** 系统消息时间（"yyyy-MM-dd HH:mm"）：当天只显示时分，其余显示日期 */
    public static String getSysMsg_Timestyle(String ctime) {
        if (ctime == null || ctime.length() < 10) {
            return ctime;
        }
        String day = ctime.substring(0, 10);
        if (day.equals(getMillisecondToDate(System.currentTimeMillis())) && ctime.length() > 11) {
            // An entry from today with text after the space returns everything from index 11, so
            // one ending in " 14:05" gives "14:05"; entries from other days return the first ten
            // characters.
            return ctime.substring(11);
        }
        return day;
    }

    /** 按当前钟点的问候语 */
    public static String getCurTimePeriod(Context context) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int resId;
        // Bands by hour: 0–4, 5–8, 9–11, 12–13, 14–16, 17–18, 19–21 and 22–23; hour 13 falls in
        // the noon band.
        if (hour < 5) {
            resId = R.string.befor_dawn;
        } else if (hour < 9) {
            resId = R.string.early_morning;
        } else if (hour < 12) {
            resId = R.string.morning;
        } else if (hour < 14) {
            resId = R.string.noon;
        } else if (hour < 17) {
            resId = R.string.afternoon;
        } else if (hour < 19) {
            resId = R.string.evening;
        } else if (hour < 22) {
            resId = R.string.night;
        } else {
            resId = R.string.late_night;
        }
        return context.getString(resId);
    }

    // ---------- 其他 ----------

    /**
     * 登录用户显示用的名字：真实姓名，没有时用户名，再没有时手机号
     */
    public static String getDefaultName(Context context) {
        // Read through SpTools, so for a logged-in user the user name comes from the session
        // rather than the file.
        return getDefaultName(context, SpTools.getString(context, "key_real_name", ""),
                SpTools.getString(context, "key_user_name", ""), SpTools.getString(context, "key_user_phone", ""));
    }

    /**
     * 退出登录：清除登录账号（与新版登录同一份）和旧版保存的用户信息
     */
    public static void clearSharePreferenceData(Context context) {
        // The session is cleared first so that SpTools stops overriding the account keys; the
        // stored key_is_login is not written here, and getBoolean ignores it for that key anyway.
        PersonAppHolder.CacheData.setLoginResp(null);
        PersonAppHolder.CacheData.setLogi(false);
        for (String key : USER_KEYS) {
            SpTools.setString(context, key, "");
        }
    }

    /**
     * 把 assets 里的安装包 fileName 复制到 dir 下并打开安装。mode 含 1 时文件对所有人可读，含 2 时可写（安装程序要能读到它）。
     */
    public static void Detect_(Context context, String dir, String fileName, int mode) {
        File folder = new File(dir);
        IFileUtil.mkdirs(folder);
        File apk = new File(folder, fileName);
        try {
            FileUtil.copy(context.getAssets().open(fileName), apk);
        } catch (IOException e) {
            e.printStackTrace();
            toastInCenter(context, context.getString(R.string.install_file_missing));
            // If the asset is missing or the copy fails, the user sees a message and no installer
            // is started.
            return;
        }
        // The second argument means owner-only, so setting bit 1 makes the file world-readable;
        // mode 3 opens both reading and writing to all, and mode 0 keeps both to the owner.
        apk.setReadable(true, (mode & 1) == 0);
        apk.setWritable(true, (mode & 2) == 0);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Needed because the context need not be an Activity, and starting an activity from any
        // other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
