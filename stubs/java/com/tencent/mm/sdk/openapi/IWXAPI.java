/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (payment service; the old
 * package is not served). Own code: the calls the project makes.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
