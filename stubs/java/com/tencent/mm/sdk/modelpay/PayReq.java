/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (payment service; the old
 * package is not served). Own code: the fields of one pay request.
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    public PayReq() {
    }
}
