/*
 * Holds one patient's identity and contact details for an ECG record and can be serialized. Most
 * setters pass the value to a Validator check first, then either store it or throw
 * WrValidPersonInfoException, so a rejected call leaves the earlier value in place. physSign and
 * appEcgId are stored without any check.
 */
package com.symetia.ecg.axd.lib.collect.bean;

import com.symetia.ecg.axd.lib.collect.exceptionTools.WrValidPersonInfoException;
import com.symetia.ecg.axd.lib.collect.otherTools.Validator;

import java.io.Serializable;

/**
 * 存放用户(患者)的基本信息.
 */
public class EcgUserInfo implements Serializable {
    private String name;
    private String sex;
    private String birthday;
    private String idCard;
    private String phoneNumber;
    private String userId;
    private String physSign;
    private String appEcgId;
    /**
     * Starts at -1 rather than Java's default 0, and keeps that value until setPacemaker_ind
     * stores one that Validator accepts.
     */
    private int pacemaker_ind = -1;

    public EcgUserInfo() {
    }

    public String getName() {
        return this.name;
    }

    /**
     * Validation runs before assignment, so after an exception the field still holds whatever was
     * stored before (null for a fresh object). The same pattern holds for the other checked
     * setters.
     */
    public void setName(String name) throws WrValidPersonInfoException {
        if (Validator.isValidLength(name)) {
            this.name = name;
        } else {
            throw new WrValidPersonInfoException("user name is not correct");
        }
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) throws WrValidPersonInfoException {
        if (Validator.isValidSex(sex)) {
            // Validator checks the untrimmed string; only the stored copy is trimmed, so " 1 " is
            // saved as "1" once the check passes. Calling toString on a String returns that same
            // string.
            this.sex = sex.toString().trim();
        } else {
            throw new WrValidPersonInfoException("sex is not correct");
        }
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) throws WrValidPersonInfoException {
        if (Validator.isValidDate(birthday)) {
            this.birthday = birthday;
        } else {
            throw new WrValidPersonInfoException("birthday is not correct");
        }
    }


    public String getIdCard() {
        return this.idCard;
    }

    public void setIdCard(String idCard) throws WrValidPersonInfoException {
        if (Validator.isValidIdCard(idCard)) {
            this.idCard = idCard;
        } else {
            throw new WrValidPersonInfoException("id card is not correct");
        }
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) throws WrValidPersonInfoException {
        if (Validator.isValidMobile(phoneNumber)) {
            this.phoneNumber = phoneNumber;
        } else {
            throw new WrValidPersonInfoException("phone number is not correct");
        }
    }

    public void setUserId(String userId) throws WrValidPersonInfoException {
        if(Validator.isAlphanumericCode(userId)){
            this.userId = userId;
        }else{
            throw new WrValidPersonInfoException("user id is not correct");
        }
    }

    public String getUserId() {
        return this.userId;
    }

    public int getPacemaker_ind() {
        return pacemaker_ind;
    }

    public void setPacemaker_ind(int pacemaker_ind) throws WrValidPersonInfoException {
        // The int is turned into its decimal text before the check, because isValidFlag is given a
        // String: 1 becomes "1" and -1 becomes "-1".
        if(Validator.isValidFlag(pacemaker_ind + "")){
            this.pacemaker_ind = pacemaker_ind;
        }else{
            throw new WrValidPersonInfoException("pacemaker_ind id is not correct");
        }
    }

    /**
     * Unlike the checked setters, neither this one nor setAppEcgId validates, so null or any text
     * is stored as given.
     */
    public void setPhysSign(String physSign){
        this.physSign = physSign;
    }
    public String getPhysSign() {
        return this.physSign;
    }

    public void setAppEcgId(String appEcgId){
        this.appEcgId=appEcgId;
    }
    public String getAppEcgId(){
        return this.appEcgId;
    }

    @Override
    public String toString() {
        // Only userId, sex, birthday and phone number appear, and unset ones print as null; name,
        // idCard, physSign, appEcgId and the pacemaker flag are left out.
        return "userId:"+this.userId+",sex:"+this.sex+",birthday:"+this.birthday+",phone:"+this.phoneNumber;
    }
}
