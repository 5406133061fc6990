/*
 * Encodes bytes as standard Base64 characters, turning each three input bytes into four output
 * chars and padding the last group with =.
 */
package com.igoodstore.quicklibrary.comm.util;

/**
 * Base64 编码（RFC 4648 标准字母表，带 = 补齐，不换行）
 */
public class Base64Coder {

    private static final char[] MAP = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static char[] encode(byte[] in) {
        int len = in.length;
        // Output length rounds up to whole groups: 4 bytes give (4+2)/3*4 = 8 chars, and the
        // second group, which holds one byte, ends in ==.
        char[] out = new char[(len + 2) / 3 * 4];
        int o = 0;
        for (int i = 0; i < len; i += 3) {
            int b0 = in[i] & 0xff;
            int b1 = i + 1 < len ? in[i + 1] & 0xff : 0;
            int b2 = i + 2 < len ? in[i + 2] & 0xff : 0;
            out[o++] = MAP[b0 >>> 2];
            out[o++] = MAP[((b0 & 3) << 4) | (b1 >>> 4)];
            out[o++] = i + 1 < len ? MAP[((b1 & 0xf) << 2) | (b2 >>> 6)] : '=';
            out[o++] = i + 2 < len ? MAP[b2 & 0x3f] : '=';
        }
        return out;
    }
}
