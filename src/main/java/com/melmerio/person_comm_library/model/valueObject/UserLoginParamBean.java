/*
 * Bundles a login's user id, numeric user type, login name, login time string and token into one
 * serializable value, with plain accessors and no checks.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class UserLoginParamBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    /**
     * Defaults to 0 when never set; the meaning of each number is not defined in this class.
     */
    private int userType;
    private String loginName;
    private String loginTime;
    /**
     * Stored and returned exactly as given, with no expiry or format handling here.
     */
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
