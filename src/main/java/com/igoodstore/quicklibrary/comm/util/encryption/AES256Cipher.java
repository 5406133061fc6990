/*
 * Encrypts text to Base64 and back with a key derived from a string. Encode and decode each build
 * a fresh Cipher per call and share the same key derivation and IV, so text encoded with one key
 * decodes only with that same key. Any failure, such as bad Base64, a wrong key or broken padding,
 * reaches the caller as a checked exception.
 */
package com.igoodstore.quicklibrary.comm.util.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 加解密：AES/CBC/PKCS5Padding，密钥为 key 的 UTF-8 字节补零（或截断）到 32 字节，IV 为 16 个 0，
 * 密文用 Base64（不换行）表示。
 */
public class AES256Cipher {

    private static final byte[] IV = new byte[16];

    public static String AES_Encode(String str, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(IV));
        // PKCS5 padding rounds up to a whole 16-byte block: 5 bytes of text become 16 bytes, which
        // is 24 Base64 characters.
        byte[] encrypted = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String AES_Decode(String str, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(IV));
        byte[] decrypted = cipher.doFinal(Base64.decode(str, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keySpec(String key) {
        byte[] keyBytes = new byte[32];
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        // Math.min keeps a long key from overrunning the 32-byte array, so only the first 32 UTF-8
        // bytes of the key count.
        System.arraycopy(raw, 0, keyBytes, 0, Math.min(raw.length, keyBytes.length));
        return new SecretKeySpec(keyBytes, "AES");
    }
}
