/*
 * Pairs an image string with a sex string, both null until set and returned exactly as stored; no
 * format or allowed values are checked.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

/**
 * @功能描述 : 获取医生头像和性别信息
 */
public class DoctorImageInfoBean implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    private String doctorImg;
    /**
     * A string rather than an enum, so any value is accepted.
     */
    private String doctorSex;

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public String getDoctorSex() {
        return doctorSex;
    }
}
