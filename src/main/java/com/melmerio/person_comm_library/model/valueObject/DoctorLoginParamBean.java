/*
 * Holds a doctorId, an int doctorType, a loginName, a loginTime string and a token, each behind a
 * plain getter and setter. doctorType reads 0 until set.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class DoctorLoginParamBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String doctorId;
    private int doctorType;
    private String loginName;
    /**
     * A String, so no time format is enforced here.
     */
    private String loginTime;
    /**
     * Not transient, so Java serialization writes the token into the stream along with the other
     * fields.
     */
    private String token;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public int getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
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
