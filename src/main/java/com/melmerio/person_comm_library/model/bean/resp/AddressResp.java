/*
 * Forms a tree: each node has a dist_code, a dist_name and a sub_dist list of child nodes of the
 * same type.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;
import java.util.List;

public class AddressResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dist_code;
    private String dist_name;
    /**
     * Has no setter, and a leaf node has a null or empty sub_dist, so a walk must check for both.
     */
    private List<AddressResp> sub_dist;

    public String getDist_code() {
        return dist_code;
    }

    public void setDist_code(String dist_code) {
        this.dist_code = dist_code;
    }

    public String getDist_name() {
        return dist_name;
    }

    public void setDist_name(String dist_name) {
        this.dist_name = dist_name;
    }

    public List<AddressResp> getSub_dist() {
        return sub_dist;
    }
}
