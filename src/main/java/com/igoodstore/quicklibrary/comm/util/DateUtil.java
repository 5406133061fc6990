/*
 * Date helpers built on SimpleDateFormat with the default locale, plus a countdown formatter. A
 * new formatter is created on every call.
 */
package com.igoodstore.quicklibrary.comm.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    /**
     * 默认日期格式
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    /**
     * 倒计时文字：不足一小时为 mm:ss，否则 HH:mm:ss
     */
    public static String formatTime(long millis) {
        // Negative input is clamped to zero, so it prints 00:00.
        if (millis < 0) {
            millis = 0;
        }
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        // Example: 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s and prints 01:02:05;
        // 65,000 ms prints 01:05.
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 按格式解析，失败时返回 null
     */
    public static Date parseDate(String str, String pattern) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }
}
