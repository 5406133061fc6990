/*
 * Carries one immutable status string, set once when the result is built.
 */
package com.melmerio.app.common.pay.alipay;

/**
 * 支付宝支付的结果：resultStatus 为 "9000" 表示支付成功
 */
public class PayResult {

    private final String resultStatus;

    public PayResult(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
