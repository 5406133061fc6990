/*
 * String helpers: isChinese and getAge forward to Tools, and getInt folds a long into a
 * non-negative int itself.
 */
package com.melmerio.person_comm_library.util;

/**
 * 文字处理
 */
public class YytStringUtil {

    public static boolean isChinese(char c) {
        return Tools.isChinese(c);
    }

    /**
     * 按生日（yyyy-MM-dd）算周岁，见 Tools.getAge
     */
    public static String getAge(String birthday) {
        return Tools.getAge(birthday);
    }

    /**
     * 长整数折成非负的 int（如由用户 id 得到通知 id）
     */
    public static int getInt(long value) {
        // The result lies in 0 to 2147483646. For example, -4294967296 becomes 4294967296 %
        // 2147483647 = 2.
        return (int) (Math.abs(value) % Integer.MAX_VALUE);
    }
}
