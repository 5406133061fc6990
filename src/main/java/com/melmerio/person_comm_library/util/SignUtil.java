/*
 * Builds a request signature from name=value strings and wraps AES-256 encoding and decoding with
 * one fixed key. getSign sorts, joins and hashes the parameters; the AES helpers return their
 * input unchanged when the cipher throws.
 */
package com.melmerio.person_comm_library.util;

import com.igoodstore.quicklibrary.comm.util.encryption.AES256Cipher;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;

import java.util.Collections;
import java.util.List;

public class SignUtil {

    private static String TAG = SignUtil.class.getSimpleName();

    private static final String AES_KEY = "YOUR_AES_KEY";

    /**
     * 获取签名
     */
    public static String getSign(List<String> list,String signKeyName,String signKey) {
        String sign = "";
        if (list != null) {
            try {
                // Collections.sort reorders the caller's list in place, and sorting happens before
                // trimming, so leading spaces affect order: ["b=2", " a=1"] sorts as " a=1", "b=2"
                // and, with signKeyName "key" and signKey "K", hashes "a=1&b=2&key=K".
                Collections.sort(list);
                StringBuilder sb = new StringBuilder();
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    sb.append(list.get(i).trim()).append('&');
                }
                sb.append(signKeyName+ "=").append(signKey);
                sign = MD5Util.genAppSign(sb.toString());
                LogUtil.w(TAG, "加密后参数---" + sign);
            } catch (Exception e) {
                // Any exception, such as a null entry during sorting, leaves sign as ""; a null
                // list also returns "".
                LogUtil.e(TAG, "" + e.getMessage());
            }
        }
        return sign;
    }


    /**
     * 加密字符
     */
    public static String getUsername(String string) {
        String userName = string;
        try {
            // If encoding throws, the plain input is returned, so callers cannot tell encrypted
            // from unencrypted output.
            userName = AES256Cipher.AES_Encode(string, AES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userName;
    }

    // 加密字符
    public static String getPassword(String string) {
        String passWord = string;
        try {
            // Same fallback as getUsername: on failure the password is returned as given.
            passWord = AES256Cipher.AES_Encode(string, AES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return passWord;
    }


    /**
     * 解密
     *
     * @param string 加密后字符串
     */
    public static String getAESDecodeString(String string) {
        try {
            return AES256Cipher.AES_Decode(string, AES_KEY);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        // A failed decode returns the input unchanged, so text that was never encrypted passes
        // straight through.
        return string;
    }

    /**
     * 加密
     *
     * @param string 加密前
     */
    public static String getAESEncodeString(String string) {
        try {
            return AES256Cipher.AES_Encode(string, AES_KEY);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }

        return string;
    }
}
