/*
 * Serializable holder for two plain String fields, an image value and a sex value.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 医生头像、性别
 */

public class DoctorImageInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String doctorImg;
    /**
     * Stored as free text. This class defines no allowed values.
     */
    private String doctorSex;

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public String getDoctorImg() {
        return this.doctorImg;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public String getDoctorSex() {
        return this.doctorSex;
    }

}
