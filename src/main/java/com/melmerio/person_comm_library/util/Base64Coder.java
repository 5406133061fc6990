/*
 * Adds line-wrapped output on top of the parent's Base64 encoder.
 */
package com.melmerio.person_comm_library.util;

/**
 * Base64 编码：encode 见父类，encodeLines 每 76 个字符换一行
 */
public class Base64Coder extends com.igoodstore.quicklibrary.comm.util.Base64Coder {

    public static String encodeLines(byte[] in) {
        char[] chars = encode(in);
        StringBuilder sb = new StringBuilder(chars.length + chars.length / 76 + 1);
        // Each chunk is 76 characters or the remainder, and every chunk, the last included, ends
        // with a newline. For example, 100 characters give 76, a newline, 24 and a newline. An
        // empty encoding gives an empty string.
        for (int i = 0; i < chars.length; i += 76) {
            sb.append(chars, i, Math.min(76, chars.length - i)).append('\n');
        }
        return sb.toString();
    }
}
