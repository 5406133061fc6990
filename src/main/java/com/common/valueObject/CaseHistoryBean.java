/*
 * Gathers one case-history record: apply and doctor IDs, hospital and department names, a photo
 * string, a creation time, advice and guidance texts, two publish path codes, up to three
 * diagnosis code and info pairs plus a custom diagnosis, and illness, past-history and
 * main-diagnosis texts. Each field has a plain setter and getter with no validation, so strings
 * stay null and crTime stays 0 until set. Accessor names keep the underscore spelling of their
 * fields, as in getDoc_advise.
 */
package com.common.valueObject;

public class CaseHistoryBean {
    private String applyId;
    private String doctorName;
    private String hosName;
    private String deptName;
    /**
     * Held as a plain string; this class neither reads nor checks its content.
     */
    private String casePhoto;
    /**
     * A long with no unit fixed here; unlike the string fields it cannot be null and reads 0 when
     * never set.
     */
    private long crTime;
    /**
     * Underscore-named fields keep that spelling in their accessors, such as setDoctor_guidance,
     * so renaming a field without its accessors, or the reverse, breaks the pairing.
     */
    private String doc_advise;
    private String doctor_guidance;
    private String userPublishPathCode;
    private String doctorPublishPathCode;
    /**
     * These seven diagnosis fields hold the same items as DiagnoseBean's, but under underscore
     * names, so copying one bean into the other needs an explicit mapping for each field.
     */
    private String custom_diagnose;
    /**
     * Codes and infos pair by suffix: diagnose_code with diagnose_info, diagnose_code2 with
     * diagnose_info2, diagnose_code3 with diagnose_info3; nothing requires both members of a pair
     * to be set.
     */
    private String diagnose_code;
    private String diagnose_code2;
    private String diagnose_code3;
    private String diagnose_info;
    private String diagnose_info2;
    private String diagnose_info3;
    private String illHistory;
    private String mainDiag;
    private String pastHistory;
    /**
     * Stored beside doctorName with no check that the two refer to the same doctor.
     */
    private String doctorId;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setCasePhoto(String casePhoto) {
        this.casePhoto = casePhoto;
    }

    public String getCasePhoto() {
        return casePhoto;
    }

    public void setCrTime(long crTime) {
        this.crTime = crTime;
    }

    public long getCrTime() {
        return crTime;
    }

    public void setCustom_diagnose(String custom_diagnose) {
        this.custom_diagnose = custom_diagnose;
    }

    public String getCustom_diagnose() {
        return custom_diagnose;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDiagnose_code(String diagnose_code) {
        this.diagnose_code = diagnose_code;
    }

    public String getDiagnose_code() {
        return diagnose_code;
    }

    public void setDiagnose_code2(String diagnose_code2) {
        this.diagnose_code2 = diagnose_code2;
    }

    public String getDiagnose_code2() {
        return diagnose_code2;
    }

    public void setDiagnose_code3(String diagnose_code3) {
        this.diagnose_code3 = diagnose_code3;
    }

    public String getDiagnose_code3() {
        return diagnose_code3;
    }

    public void setDiagnose_info(String diagnose_info) {
        this.diagnose_info = diagnose_info;
    }

    public String getDiagnose_info() {
        return diagnose_info;
    }

    public void setDiagnose_info2(String diagnose_info2) {
        this.diagnose_info2 = diagnose_info2;
    }

    public String getDiagnose_info2() {
        return diagnose_info2;
    }

    public void setDiagnose_info3(String diagnose_info3) {
        this.diagnose_info3 = diagnose_info3;
    }

    public String getDiagnose_info3() {
        return diagnose_info3;
    }

    public void setDoc_advise(String doc_advise) {
        this.doc_advise = doc_advise;
    }

    public String getDoc_advise() {
        return doc_advise;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorPublishPathCode(String doctorPublishPathCode) {
        this.doctorPublishPathCode = doctorPublishPathCode;
    }

    public String getDoctorPublishPathCode() {
        return doctorPublishPathCode;
    }

    public void setDoctor_guidance(String doctor_guidance) {
        this.doctor_guidance = doctor_guidance;
    }

    public String getDoctor_guidance() {
        return doctor_guidance;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getHosName() {
        return hosName;
    }

    public void setIllHistory(String illHistory) {
        this.illHistory = illHistory;
    }

    public String getIllHistory() {
        return illHistory;
    }

    public void setMainDiag(String mainDiag) {
        this.mainDiag = mainDiag;
    }

    public String getMainDiag() {
        return mainDiag;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public void setUserPublishPathCode(String userPublishPathCode) {
        this.userPublishPathCode = userPublishPathCode;
    }

    public String getUserPublishPathCode() {
        return userPublishPathCode;
    }
}
