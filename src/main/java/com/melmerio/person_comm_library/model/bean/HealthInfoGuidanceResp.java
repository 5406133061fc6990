/*
 * Bundles one HealthGuidanceResp with six strings about the user, the diagnosis, a time and the
 * doctor into a single Serializable object. Values go in through the one seven-argument
 * constructor and can be replaced later through setters.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class HealthInfoGuidanceResp implements Serializable{
    /**
     * The fields have no access modifier, so classes in this package can read and write them
     * directly without the accessors.
     */
    HealthGuidanceResp healthGuidanceResp;//健康指导
    String name;//用户名字
    String sex;//用户性别
    String age;//年龄
    String zhenduan;//诊断
    String data;//时间
    String doctor;//医生

    public HealthGuidanceResp getHealthGuidanceResp() {
        return healthGuidanceResp;
    }

    public void setHealthGuidanceResp(HealthGuidanceResp healthGuidanceResp) {
        this.healthGuidanceResp = healthGuidanceResp;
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

    public String getZhenduan() {
        return zhenduan;
    }

    public void setZhenduan(String zhenduan) {
        this.zhenduan = zhenduan;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    /**
     * This is the only constructor, so the implicit no-argument one is gone and every creation
     * must pass all seven values; nulls are stored as given. The last six parameters are all
     * String, so swapping, say, sex and age still compiles and silently stores each value in the
     * other's field.
     */
    public HealthInfoGuidanceResp(HealthGuidanceResp healthGuidanceResp, String name, String sex, String age, String zhenduan, String data, String doctor) {
        this.healthGuidanceResp = healthGuidanceResp;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.zhenduan = zhenduan;
        this.data = data;
        this.doctor = doctor;
    }
}
