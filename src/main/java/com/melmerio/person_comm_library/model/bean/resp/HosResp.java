/*
 * Pairs a hospital code with its name; both are strings stored and returned as given, with no
 * check that they match.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class HosResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String hos_code;
    private String hos_name;

    public String getHos_code() {
        return hos_code;
    }

    public void setHos_code(String hos_code) {
        this.hos_code = hos_code;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }
}
