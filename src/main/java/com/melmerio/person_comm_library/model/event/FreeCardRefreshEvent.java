/*
 * Wraps one boolean, pay_success, which stays false until setPay_success runs; isPay_success reads
 * it back.
 */
package com.melmerio.person_comm_library.model.event;

// 支付完成【刷新列表数据（付费问诊列表）】
public class FreeCardRefreshEvent {
    boolean pay_success;

    public boolean isPay_success() {
        return pay_success;
    }

    public void setPay_success(boolean pay_success) {
        this.pay_success = pay_success;
    }
}
