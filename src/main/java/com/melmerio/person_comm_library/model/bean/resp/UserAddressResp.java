/*
 * Carries one address record as strings: a recipient name and mobile, three levels of region each
 * kept as a code plus a display name, a street line, a default flag and a local check flag. Every
 * String field starts null. The three name fields have getters but no setters, so code that builds
 * an instance by hand can set the codes but not their names.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

/**
 * 收货地址
 */
public class UserAddressResp implements Serializable {
    /**
     * Fixed at 1L, so Java serialization keeps accepting streams written with this same value
     * after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    private String address_id;
    private String accept_name;
    private String mobile;
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    private String area;
    private String area_name;
    private String address;
    /**
     * Held as a String rather than a boolean, so any test on it compares text.
     */
    private String is_default;
    /**
     * Primitive, so it reads false until setCheck is called, unlike the String fields, which read
     * null.
     */
    private boolean check;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAccept_name() {
        return accept_name;
    }

    public void setAccept_name(String accept_name) {
        this.accept_name = accept_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
