/*
 * Hashes a byte array with MD5 and writes the 16-byte digest as 32 hex characters, splitting each
 * byte into its high and low nibble.
 */
package com.igoodstore.quicklibrary.comm.util.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5
 */
public class MD5Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 的 32 位小写十六进制文字
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask drops the sign extension the byte gets when promoted to int: the byte
                // 0xA3 produces a and then 3.
                out[i * 2] = HEX[(digest[i] >>> 4) & 0xf];
                out[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
