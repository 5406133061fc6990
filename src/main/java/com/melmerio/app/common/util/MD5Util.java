/*
 * Adds an MD5 entry point that first turns text into bytes with a chosen charset and then uses the
 * inherited digest.
 */
package com.melmerio.app.common.util;

import java.io.UnsupportedEncodingException;

/**
 * 旧版的 MD5（32 位小写十六进制，见父类）
 */
public class MD5Util extends com.melmerio.person_comm_library.util.MD5Util {

    /**
     * 按给定字符集取字节后求 MD5；字符集为空时用平台默认字符集
     */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            byte[] bytes = charsetname == null || charsetname.length() == 0
                    ? origin.getBytes() : origin.getBytes(charsetname);
            return getMessageDigest(bytes);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name becomes an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
