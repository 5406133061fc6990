/*
 * Builds a WeChat PayReq from the configured app and merchant ids and a prepay id, adds a nonce
 * and a timestamp in seconds, signs the request and sends it through the given IWXAPI.
 */
package com.melmerio.core.util;

import com.igoodstore.quicklibrary.comm.util.encryption.MD5Util;
import com.melmerio.core.support.wxapi.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * 微信支付：由服务端下单得到的 prepayId 组成支付请求，签名后交给微信客户端。
 * 支付结果由微信回调 WXPayEntryActivity；没有装微信时请求发不出去，即未支付。
 */
public class WechatPayUtil {

    public static void clientPay(IWXAPI api, String prepayId) {
        PayReq req = new PayReq();
        req.appId = Constants.APP_ID;
        req.partnerId = Constants.MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // The nonce is the MD5Util digest of a random number from 0 to 9999.
        req.nonceStr = MD5Util.getMessageDigest(String.valueOf(new Random().nextInt(10000)).getBytes(StandardCharsets.UTF_8));
        // Seconds since the epoch, derived from milliseconds.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // 参数按名称排序后拼接，最后加上商户密钥，MD5 后转大写
        String signStr = "appid=" + req.appId
                + "&noncestr=" + req.nonceStr
                + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId
                + "&prepayid=" + req.prepayId
                + "&timestamp=" + req.timeStamp
                + "&key=" + Constants.API_KEY;
        // The signature is uppercased; changing any request field after this line would make it
        // stop matching.
        req.sign = MD5Util.getMessageDigest(signStr.getBytes(StandardCharsets.UTF_8)).toUpperCase();
        api.sendReq(req);
    }
}
