/*
 * Pairs a code with a name for one permission entry; both strings are stored and returned
 * unchanged and are null until set.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class TeamDocPermissionResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
