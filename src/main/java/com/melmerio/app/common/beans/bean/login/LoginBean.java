/*
 * Holds the user name and password as strings, exposed only through getters.
 */
package com.melmerio.app.common.beans.bean.login;

/**
 * 登录的用户名和密码
 */
public class LoginBean {

    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
