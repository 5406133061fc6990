/*
 * Holds one visit row: applyId, name, sex, age, phone and diagnoseInfo as Strings, and visitTime
 * as a long, each with a plain getter and setter.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class HistoryVisitBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String applyId;
    private String name;
    private String sex;
    /**
     * A String rather than a number, so sorting or comparing by age needs parsing first.
     */
    private String age;
    private String phone;
    private String diagnoseInfo;
    /**
     * Primitive long, so it reads 0 until setVisitTime runs; nothing here states its unit, and 0
     * cannot be told apart from an unset value.
     */
    private long visitTime;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDiagnoseInfo() {
        return diagnoseInfo;
    }

    public void setDiagnoseInfo(String diagnoseInfo) {
        this.diagnoseInfo = diagnoseInfo;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }
}
