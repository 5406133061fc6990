/*
 * Holds two string values, an order code and a prepay id, with plain getters and setters. Nothing
 * is checked, so either may be null or empty when read.
 */
package com.melmerio.person_comm_library.model.bean;

public class AlipayRechargeBean {

    private String order_code;
    private String prepay_id;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }
}
