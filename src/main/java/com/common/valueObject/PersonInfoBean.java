/*
 * Holds one person's profile: age, census address, dispensary code, marriage status, job type,
 * name, image, phone, sex, user ID and ypAllergic. The accessors store and return values
 * unchanged, with no checks. SimplePersonInfoBean keeps a subset of these fields (age, name,
 * personImg, sex, userId) and adds applyId and sourceNote.
 */
package com.common.valueObject;

public class PersonInfoBean {
    /**
     * An int, so an unknown age cannot be told apart from 0; every other field is a string and is
     * null until set.
     */
    private int age;
    private String censusAddress;
    private String dispensaryCode;
    /**
     * A string, not a boolean, with setter setIsMarriage; no set of allowed values is enforced
     * here.
     */
    private String isMarriage;
    private String jobType;
    private String name;
    private String personImg;
    private String phone;
    private String sex;
    private String userId;
    private String ypAllergic;

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    public void setCensusAddress(String censusAddress) {
        this.censusAddress = censusAddress;
    }

    public String getCensusAddress() {
        return censusAddress;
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

    public void setYpAllergic(String ypAllergic) {
        this.ypAllergic = ypAllergic;
    }

    public String getYpAllergic() {
        return ypAllergic;
    }
}
