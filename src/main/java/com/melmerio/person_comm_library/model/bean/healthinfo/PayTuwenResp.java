/*
 * Holds order_code, prepay_id and nonce_str as strings; nonce_str has no setter.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;

public class PayTuwenResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String order_code;
    private String prepay_id;
    private String nonce_str;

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

    public String getNonce_str() {
        return nonce_str;
    }

    /**
     * Prints all three fields in declaration order, with null shown as the text null: order_code
     * "A1" and nothing else set gives PayTuwenResp{order_code=A1, prepay_id=null, nonce_str=null}.
     */
    @Override
    public String toString() {
        return "PayTuwenResp{order_code=" + order_code + ", prepay_id=" + prepay_id + ", nonce_str=" + nonce_str + "}";
    }
}
