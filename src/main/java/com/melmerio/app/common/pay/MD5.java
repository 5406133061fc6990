package com.melmerio.app.common.pay;

/**
 * 支付签名用的 MD5（32 位小写十六进制，见父类）
 */
public class MD5 extends com.igoodstore.quicklibrary.comm.util.encryption.MD5Util {
}
