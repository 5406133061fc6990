/*
 * Formats a millisecond value for display by passing the pattern and millis unchanged to
 * Tools.transferLongToDate.
 */
package com.melmerio.person_comm_library.util;

/**
 * 日期显示
 */
public class YytDateUtil {

    /**
     * 毫秒数按格式显示，见 Tools.transferLongToDate
     */
    public static String transferLongToDate(String pattern, Long millis) {
        return Tools.transferLongToDate(pattern, millis);
    }
}
