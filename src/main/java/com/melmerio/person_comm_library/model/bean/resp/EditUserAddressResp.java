/*
 * Carries one address_id string through a getter and setter; it is null until set.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class EditUserAddressResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String address_id;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
}
