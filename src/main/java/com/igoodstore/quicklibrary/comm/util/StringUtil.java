/*
 * Validates and splits strings using precompiled regular expressions. isEmpty also treats the
 * literal text null as empty. isHasEnglishChar returns the same answer as its no-tips version but
 * also shows a toast through ToastUtil.
 */
package com.igoodstore.quicklibrary.comm.util;

import com.igoodstore.quicklibrary.R;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 允许的字符：字母、数字、汉字
     */
    private static final Pattern ILLEGAL_CHAR = Pattern.compile("[^a-zA-Z0-9\\u4e00-\\u9fa5]");

    /**
     * Used with matches(), so the whole string must fit: -12.5 and 7 pass, while .5, 5. and 1e3
     * fail.
     */
    private static final Pattern NUMERIC = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

    private static final Pattern URL = Pattern.compile("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]",
            Pattern.CASE_INSENSITIVE);

    /**
     * null、空串、空白和 "null" 都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 是否含有非法字符（字母、数字、汉字以外），有则提示
     */
    public static boolean isHasEnglishChar(String str) {
        boolean has = isHasEnglishCharNoTips(str);
        if (has) {
            ToastUtil.shortShow(R.string.comm_illegal_char_quick);
        }
        return has;
    }

    /**
     * 是否含有非法字符（字母、数字、汉字以外），不提示
     */
    public static boolean isHasEnglishCharNoTips(String str) {
        // find() succeeds on the first disallowed character anywhere, so a single space or
        // punctuation mark makes the result true; null yields false.
        return str != null && ILLEGAL_CHAR.matcher(str).find();
    }

    /**
     * 是否为数字（可带负号和小数）
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * 是否为网址
     */
    public static boolean isUrl(String str) {
        // Surrounding whitespace is trimmed first. The last character must come from the narrower
        // set, so a URL ending in a dot, comma or question mark does not match.
        return str != null && URL.matcher(str.trim()).matches();
    }

    /**
     * 按分隔符（普通文字，不是正则）拆分
     */
    public static String[] getSplitStringArray(String src, String sep) {
        if (src == null) {
            return new String[0];
        }
        // Pattern.quote makes sep literal, so "." splits on dots. String.split drops trailing
        // empty strings, so "a,b,," gives two elements.
        return src.split(Pattern.quote(sep));
    }
}
