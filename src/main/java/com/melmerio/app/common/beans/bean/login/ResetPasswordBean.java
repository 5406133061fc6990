/*
 * Mutable holder for the password-reset request. Callers set mobile, smscode and password with the
 * setters before use, and any field left unset stays null.
 */
package com.melmerio.app.common.beans.bean.login;

/**
 * 找回密码的参数：smscode 为短信验证码
 */
public class ResetPasswordBean {

    private String mobile;
    private String smscode;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
