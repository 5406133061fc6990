/*
 * Carries fifteen string properties through setters that store the argument unchanged and getters
 * that return it. No field is parsed or validated, so numeric-looking values and contact details
 * stay as whatever text was supplied, null included. The class is Serializable with a fixed
 * serialVersionUID, so added fields leave older serialized instances readable with the new fields
 * null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * age and weight are strings, so no numeric range or unit is enforced; any arithmetic must
     * parse them and handle null or non-numeric text.
     */
    private String age;
    /**
     * Differs in case from PersonVisitsBean's applyID, so name-based mapping treats the two as
     * different property names.
     */
    private String applyId;
    private String censusAddress;
    private String cridCode;
    private String dispensaryCode;
    /**
     * A String despite the is prefix, so its accessors are getIsMarriage and setIsMarriage and the
     * JavaBeans property name is isMarriage itself.
     */
    private String isMarriage;
    private String jobType;
    private String name;
    private String personImg;
    /**
     * Stored as given: no format or length check is made.
     */
    private String phone;
    private String sex;
    private String userId;
    /**
     * The accessor names repeat this field name letter for letter, and name-based mapping binds to
     * it in exactly that form.
     */
    private String visitMemberAdress;
    private String weight;
    private String ypAllergic;

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setCensusAddress(String censusAddress) {
        this.censusAddress = censusAddress;
    }

    public String getCensusAddress() {
        return censusAddress;
    }

    public void setCridCode(String cridCode) {
        this.cridCode = cridCode;
    }

    public String getCridCode() {
        return cridCode;
    }

    public void setDispensaryCode(String dispensaryCode) {
        this.dispensaryCode = dispensaryCode;
    }

    public String getDispensaryCode() {
        return dispensaryCode;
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

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPersonImg(String personImg) {
        this.personImg = personImg;
    }

    public String getPersonImg() {
        return personImg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setVisitMemberAdress(String visitMemberAdress) {
        this.visitMemberAdress = visitMemberAdress;
    }

    public String getVisitMemberAdress() {
        return visitMemberAdress;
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
