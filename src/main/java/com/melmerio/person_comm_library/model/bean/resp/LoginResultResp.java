/*
 * Holds the outcome of a login as a uid, a username, an access token and an integer
 * default_password value.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

/**
 * 登录结果
 */
public class LoginResultResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uid;
    private String username;
    private String access_token;
    /**
     * default_password is a primitive int with only a getter, so it reads 0 until something fills
     * the field directly.
     */
    private int default_password;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getDefault_password() {
        return default_password;
    }
}
