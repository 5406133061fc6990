package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class AboutBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String email;
    private String website;
    private String telephone;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
