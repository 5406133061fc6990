package com.melmerio.person_comm_library.util.encryption;

/**
 * AES-256 加解密（AES_Encode / AES_Decode），见父类
 */
public class AES256Cipher extends com.igoodstore.quicklibrary.comm.util.encryption.AES256Cipher {
}
