/*
 * Collects a person's editable profile values, such as name, age, sex, weight, phone, addresses,
 * and the marriage, job and allergy entries, as one serializable bean of String fields. Each
 * setter replaces one field and each getter returns it, so in a new bean every field not set stays
 * null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSPersonModifyBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Age and weight are Strings, so they accept any text, are never checked for range or format
     * here, and need parsing before any numeric use.
     */
    private String age;
    private String censusAddress;
    /* 姓名 Value Object：clientName**/
    private String clientName;
    private String cridCode;
    private String isMarriage;
    private String jobType;
    private String sex;
    private String visitMemberAdress;
    private String visitPhone;
    private String weight;
    private String ypAllergic;

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setCensusAddress(String censusAddress) {
        this.censusAddress = censusAddress;
    }

    public String getCensusAddress() {
        return censusAddress;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setCridCode(String cridCode) {
        this.cridCode = cridCode;
    }

    public String getCridCode() {
        return cridCode;
    }

    public void setIsMarriage(String isMarriage) {
        this.isMarriage = isMarriage;
    }

    public String getIsMarriage() {
        return isMarriage;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobType() {
        return jobType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    /**
     * The property name is visitMemberAdress with that spelling, so serializers or mappers that
     * match by getter and setter name must use it exactly.
     */
    public void setVisitMemberAdress(String visitMemberAdress) {
        this.visitMemberAdress = visitMemberAdress;
    }

    public String getVisitMemberAdress() {
        return visitMemberAdress;
    }

    public void setVisitPhone(String visitPhone) {
        this.visitPhone = visitPhone;
    }

    public String getVisitPhone() {
        return visitPhone;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setYpAllergic(String ypAllergic) {
        this.ypAllergic = ypAllergic;
    }

    public String getYpAllergic() {
        return ypAllergic;
    }

}
