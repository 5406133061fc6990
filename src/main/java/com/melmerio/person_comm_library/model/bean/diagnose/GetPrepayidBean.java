/*
 * Holds a single prepay_id string, stored and returned unchanged through its accessors, and null
 * until set.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.io.Serializable;

public class GetPrepayidBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String prepay_id;

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }
}
