/*
 * Serializable record for one family member: a numeric id, name, sex, age, birthday, a default
 * marker and two more text fields, each with a getter and setter.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

/**
 * 就诊人（家庭成员）
 */
public class ChooseFamilyResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An int, so an id that is never set reads as 0.
     */
    private int id;
    private String name;
    private String sex;
    /**
     * Age is text, not a number; parse it before comparing ages.
     */
    private String age;
    private String birthday;
    /**
     * The default marker is an int rather than a boolean, so callers compare it to a number; if
     * never set it is 0.
     */
    private int is_default;
    private String yp_all;
    /**
     * Weight is also text, kept exactly as given.
     */
    private String weight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getYp_all() {
        return yp_all;
    }

    public void setYp_all(String yp_all) {
        this.yp_all = yp_all;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
