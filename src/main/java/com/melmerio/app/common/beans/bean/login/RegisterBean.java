/*
 * Registration parameters: five strings plus an int type, all readable only through getters. type
 * stays 0 unless assigned, and each string stays null until set.
 */
package com.melmerio.app.common.beans.bean.login;

/**
 * 注册的参数：smscode 为短信验证码，code 为邀请码
 */
public class RegisterBean {

    private String username;
    private String mobile;
    private String smscode;
    private String code;
    private String password;
    private int type;

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSmscode() {
        return smscode;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public int getType() {
        return type;
    }
}
