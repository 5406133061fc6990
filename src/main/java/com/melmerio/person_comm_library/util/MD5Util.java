/*
 * Hashes request-signing strings with the parent's MD5 routine.
 */
package com.melmerio.person_comm_library.util;

import java.nio.charset.StandardCharsets;

/**
 * MD5（父类给出 32 位小写十六进制）
 */
public class MD5Util extends com.igoodstore.quicklibrary.comm.util.encryption.MD5Util {

    /**
     * 请求签名：参数拼接串（UTF-8）的 MD5，32 位小写十六进制
     */
    public static String genAppSign(String sign) {
        // Fixing the charset to UTF-8 keeps the hash independent of the device's default charset.
        // A null sign throws NullPointerException.
        return getMessageDigest(sign.getBytes(StandardCharsets.UTF_8));
    }
}
