/*
 * Holds a nearby store's seller id, true name, address and distance, all as strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class NearStoreDetailResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String seller_id;
    private String true_name;
    private String address;
    /**
     * distance is text with no unit fixed here; it and true_name have getters but no setters.
     */
    private String distance;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }
}
