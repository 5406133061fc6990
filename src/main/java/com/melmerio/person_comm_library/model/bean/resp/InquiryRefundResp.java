/*
 * Holds a single refund_id string, set and read as given without checks or conversion, and null
 * until set.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class InquiryRefundResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String refund_id;

    public String getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }
}
