package com.melmerio.person_comm_library.widget.wheelview;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * 判断字符串是否为指定格式的日期
 */
public class JudgeDate {

    public static boolean isDate(String date, String format) {
        if (date == null || date.length() == 0) {
            return false;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        dateFormat.setLenient(false);
        // One parse: it fails on a bad date, and stops short of the end on trailing text.
        ParsePosition position = new ParsePosition(0);
        return dateFormat.parse(date, position) != null && position.getIndex() == date.length();
    }
}
