/*
 * Holds a name and an avatar string, each with a plain getter and setter and no other logic or
 * checks.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class RandDocResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
