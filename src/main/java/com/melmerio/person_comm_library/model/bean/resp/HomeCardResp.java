/*
 * Carries personal card data for the home screen: name, sex, birthday, telephone, a balance value
 * and two URL strings, each stored and returned unchanged.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class HomeCardResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String sex;
    private String birthday;
    private String telephone;
    /**
     * banlance is kept as a String, so any arithmetic on it needs parsing first, and the caller
     * must handle a null or non-numeric value.
     */
    private String banlance;
    /**
     * Both URL fields are stored exactly as given, with no validation or normalisation.
     */
    private String home_doctor_card_url;
    private String total_coupon_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBanlance() {
        return banlance;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public String getHome_doctor_card_url() {
        return home_doctor_card_url;
    }

    public void setHome_doctor_card_url(String home_doctor_card_url) {
        this.home_doctor_card_url = home_doctor_card_url;
    }

    public String getTotal_coupon_url() {
        return total_coupon_url;
    }

    public void setTotal_coupon_url(String total_coupon_url) {
        this.total_coupon_url = total_coupon_url;
    }
}
