/*
 * Exposes one public static string constant, key, for other code to read.
 */
package com.melmerio.app.common.util.encryption;

/**
 * Class: 加解密算法套用密钥同加解密算法有一对一的关系，密钥的位数决定了加解密算法所能使用的分组的大小。
 *
 */
public class AESConfig {

    public static final String key = "YOUR_AES_KEY_HERE";


}
