/*
 * Collects one person's profile as fifteen String properties, among them applyId, userId,
 * cridCode, phone, address fields, weight and ypAllergic. It is a mutable, serializable JavaBean:
 * every setter stores its argument unchanged and every getter returns it through this, so data
 * moves in and out without parsing, trimming or checks of any kind.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {
    /**
     * Serialization version id; changing it breaks reading of instances serialized with the
     * earlier value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * age and weight are Strings, so a value like "35" is never range-checked here; arithmetic
     * needs the caller to parse it, and Integer.parseInt throws NumberFormatException on
     * non-numeric text.
     */
    private String age;
    private String applyId;
    private String censusAddress;
    private String cridCode;
    private String dispensaryCode;
    /**
     * isMarriage is a String, not a boolean, so it can hold any text; null means the setter was
     * never called or was passed null.
     */
    private String isMarriage;
    private String jobType;
    private String name;
    /**
     * personImg is only a String; no image is loaded or checked here.
     */
    private String personImg;
    private String phone;
    private String sex;
    private String userId;
    private String visitMemberAdress;
    private String weight;
    private String ypAllergic;

    /**
     * Leaves all fifteen fields null until their setters run.
     */
    public PersonInfoBean() {
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return this.age;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return this.applyId;
    }

    public void setCensusAddress(String censusAddress) {
        this.censusAddress = censusAddress;
    }

    public String getCensusAddress() {
        return this.censusAddress;
    }

    public void setCridCode(String cridCode) {
        this.cridCode = cridCode;
    }

    public String getCridCode() {
        return this.cridCode;
    }

    public void setDispensaryCode(String dispensaryCode) {
        this.dispensaryCode = dispensaryCode;
    }

    public String getDispensaryCode() {
        return this.dispensaryCode;
    }

    public void setIsMarriage(String isMarriage) {
        this.isMarriage = isMarriage;
    }

    public String getIsMarriage() {
        return this.isMarriage;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobType() {
        return this.jobType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setPersonImg(String personImg) {
        this.personImg = personImg;
    }

    public String getPersonImg() {
        return this.personImg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return this.sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setVisitMemberAdress(String visitMemberAdress) {
        this.visitMemberAdress = visitMemberAdress;
    }

    public String getVisitMemberAdress() {
        return this.visitMemberAdress;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return this.weight;
    }

    public void setYpAllergic(String ypAllergic) {
        this.ypAllergic = ypAllergic;
    }

    public String getYpAllergic() {
        return this.ypAllergic;
    }

}
