/*
 * Holds editable person fields: name, sex, phone, weight, cridCode, two address strings,
 * isMarriage, jobType and ypAllergic as Strings, plus year and month as ints. Each field has a
 * plain getter and setter with no checks, so the bean accepts any combination, including nulls.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class PersonModifyBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String sex;
    private String phone;
    /**
     * Primitive ints start at 0, so a bean whose year or month was never set reads 0 for them.
     */
    private int year;
    /**
     * Any int is accepted; nothing here fixes whether months count from 0 or 1.
     */
    private int month;
    /**
     * Weight is text, so a value like "60.5" must be parsed before any arithmetic.
     */
    private String weight;
    private String cridCode;
    private String censusAddress;
    private String visitMemberAdress;
    /**
     * A String, not a boolean, so tests on it compare text.
     */
    private String isMarriage;
    private String jobType;
    private String ypAllergic;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCridCode() {
        return cridCode;
    }

    public void setCridCode(String cridCode) {
        this.cridCode = cridCode;
    }

    public String getCensusAddress() {
        return censusAddress;
    }

    public void setCensusAddress(String censusAddress) {
        this.censusAddress = censusAddress;
    }

    public String getVisitMemberAdress() {
        return visitMemberAdress;
    }

    public void setVisitMemberAdress(String visitMemberAdress) {
        this.visitMemberAdress = visitMemberAdress;
    }

    public String getIsMarriage() {
        return isMarriage;
    }

    public void setIsMarriage(String isMarriage) {
        this.isMarriage = isMarriage;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getYpAllergic() {
        return ypAllergic;
    }

    public void setYpAllergic(String ypAllergic) {
        this.ypAllergic = ypAllergic;
    }
}
