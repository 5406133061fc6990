/*
 * Mutable serializable record that bundles one case's history text, up to three code and info
 * diagnosis pairs, doctor and hospital details, a time value, flags, and arrays of visit,
 * application and recipe entries. Each accessor only stores or returns its own field, so the bean
 * holds no derived state and enforces no rules between fields. Accessor names mix snake_case and
 * camelCase, and JavaBeans tools take property names from these accessors, so renaming one changes
 * the property name those tools see.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 病历信息实体
 */

public class CaseHistoryBean implements Serializable {
    /**
     * Fixed at 1L, so Java serialization accepts streams written by other layouts of this class.
     * Changing it makes older serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String applyId;
    private String illHistory;
    private String pastHistory;
    /**
     * The three code and info pairs are independent fields. Nothing requires a later pair to be
     * empty when an earlier one is, or a code to match its info.
     */
    private String diagnose_code;
    private String diagnose_info;
    private String diagnose_code2;
    private String diagnose_info2;
    private String diagnose_code3;
    private String diagnose_info3;
    /**
     * Kept apart from the numbered diagnosis pairs and not derived from them.
     */
    private String mainDiag;
    private String category;
    private String custom_diagnose;     //用户自定义诊断
    private String doctor_guidance;     //医嘱指导
    private String profession; //职业类型
    private String doctorId;
    /**
     * This field and userPublishPathCode are separate, and no link between them is enforced.
     */
    private String doctorPublishPathCode; // 二维码通道码
    private String userPublishPathCode; // 二维码通道码
    private String doctorName;
    private String casePhoto;
    private String doc_advise;
    private String deptName;
    private String headPic;
    private String hosName;
    /**
     * A primitive long, so an unset time reads as 0 rather than null. This class does not fix its
     * unit.
     */
    private long crTime;
    /**
     * A primitive int that defaults to 0 when never set.
     */
    private int videoConsult; // 会诊标识
    /**
     * Set independently of personVisits and the apply lists, so it can disagree with them.
     */
    private boolean hasCheckList; // 是否有检验记录
    /**
     * The array fields from here down stay null until set, so readers must handle null as well as
     * empty arrays.
     */
    private PersonVisitsBean[] personVisits; // 患者就诊记录
    private String[] btypeApplyList; // B超申请单
    private String[] ecgApplyList; // 心电申请单
    private RecipeSimpleInfo[] recipeSimpleInfo;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return this.applyId;
    }

    public void setCasePhoto(String casePhoto) {
        this.casePhoto = casePhoto;
    }

    public String getCasePhoto() {
        return this.casePhoto;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    /**
     * Accepts any long, including negative values, with no range check.
     */
    public void setCrTime(long crTime) {
        this.crTime = crTime;
    }

    public long getCrTime() {
        return this.crTime;
    }

    public void setCustom_diagnose(String custom_diagnose) {
        this.custom_diagnose = custom_diagnose;
    }

    public String getCustom_diagnose() {
        return this.custom_diagnose;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return this.deptName;
    }

    /**
     * The setter name keeps the underscore, so the bean property is diagnose_code, not
     * diagnoseCode.
     */
    public void setDiagnose_code(String diagnose_code) {
        this.diagnose_code = diagnose_code;
    }

    public String getDiagnose_code() {
        return this.diagnose_code;
    }

    public void setDiagnose_code2(String diagnose_code2) {
        this.diagnose_code2 = diagnose_code2;
    }

    public String getDiagnose_code2() {
        return this.diagnose_code2;
    }

    public void setDiagnose_code3(String diagnose_code3) {
        this.diagnose_code3 = diagnose_code3;
    }

    public String getDiagnose_code3() {
        return this.diagnose_code3;
    }

    public void setDiagnose_info(String diagnose_info) {
        this.diagnose_info = diagnose_info;
    }

    public String getDiagnose_info() {
        return this.diagnose_info;
    }

    public void setDiagnose_info2(String diagnose_info2) {
        this.diagnose_info2 = diagnose_info2;
    }

    public String getDiagnose_info2() {
        return this.diagnose_info2;
    }

    public void setDiagnose_info3(String diagnose_info3) {
        this.diagnose_info3 = diagnose_info3;
    }

    public String getDiagnose_info3() {
        return this.diagnose_info3;
    }

    public void setDoc_advise(String doc_advise) {
        this.doc_advise = doc_advise;
    }

    public String getDoc_advise() {
        return this.doc_advise;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorId() {
        return this.doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public void setDoctorPublishPathCode(String doctorPublishPathCode) {
        this.doctorPublishPathCode = doctorPublishPathCode;
    }

    public String getDoctorPublishPathCode() {
        return this.doctorPublishPathCode;
    }

    public void setDoctor_guidance(String doctor_guidance) {
        this.doctor_guidance = doctor_guidance;
    }

    public String getDoctor_guidance() {
        return this.doctor_guidance;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return this.headPic;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getHosName() {
        return this.hosName;
    }

    public void setIllHistory(String illHistory) {
        this.illHistory = illHistory;
    }

    public String getIllHistory() {
        return this.illHistory;
    }

    public void setMainDiag(String mainDiag) {
        this.mainDiag = mainDiag;
    }

    public String getMainDiag() {
        return this.mainDiag;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getPastHistory() {
        return this.pastHistory;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfession() {
        return this.profession;
    }

    public void setUserPublishPathCode(String userPublishPathCode) {
        this.userPublishPathCode = userPublishPathCode;
    }

    public String getUserPublishPathCode() {
        return this.userPublishPathCode;
    }

    public void setVideoConsult(int videoConsult) {
        this.videoConsult = videoConsult;
    }

    public int getVideoConsult() {
        return this.videoConsult;
    }

    public void setHasCheckList(boolean hasCheckList) {
        this.hasCheckList = hasCheckList;
    }

    /**
     * The boolean is-prefix getter makes JavaBeans tools report this property as hasCheckList.
     */
    public boolean isHasCheckList() {
        return this.hasCheckList;
    }

    /**
     * Stores the caller's array reference, not a copy. The other array setters here do the same.
     */
    public void setBtypeApplyList(String[] btypeApplyList) {
        this.btypeApplyList = btypeApplyList;
    }

    public String[] getBtypeApplyList() {
        return this.btypeApplyList;
    }

    public void setEcgApplyList(String[] ecgApplyList) {
        this.ecgApplyList = ecgApplyList;
    }

    public String[] getEcgApplyList() {
        return this.ecgApplyList;
    }

    public void setPersonVisits(PersonVisitsBean[] personVisits) {
        this.personVisits = personVisits;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it alter this bean.
     */
    public PersonVisitsBean[] getPersonVisits() {
        return this.personVisits;
    }

    public void setRecipeSimpleInfo(RecipeSimpleInfo[] recipeSimpleInfo) {
        this.recipeSimpleInfo = recipeSimpleInfo;
    }

    public RecipeSimpleInfo[] getRecipeSimpleInfo() {
        return this.recipeSimpleInfo;
    }

}
