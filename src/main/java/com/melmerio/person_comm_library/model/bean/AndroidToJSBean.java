/*
 * Serializable holder for four strings describing the logged-in user: uid, access token, phone and
 * name, each with a getter and setter.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

/**
 * 传给商城网页的登录用户信息
 */
public class AndroidToJSBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uid;
    /**
     * The field keeps its underscored name, so a mapper that goes by field names writes it as
     * access_token.
     */
    private String access_token;
    private String phone;
    private String name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
