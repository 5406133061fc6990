/*
 * Holds one record's strings, flags, numbers and nested bean arrays in private fields, each
 * reached only through a matching setter and getter that store or return the value unchanged. No
 * method reads another field or checks input, so the bean keeps no rule between fields; for
 * example, hasCheckList is not derived from btypeApplyList or ecgApplyList. Arrays pass by
 * reference in both directions. Fields left unset keep Java defaults: null for strings and arrays,
 * 0 for crTime and videoConsult, false for hasCheckList.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class CaseHistoryBean implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    private String applyId; //申请id
    private String doctorId;    //医生id
    private String doctorName;  //医生名称
    private String deptName;    //科室名称
    private String doctorPublishPathCode;   //医生极光code
    private String headPic; //医生图像
    private String category;   //医生简介
    private String profession; //擅长
    private String hosName;     //医院姓名
    /**
     * A primitive long, so an unset time reads as 0 and cannot be told apart from an explicit 0;
     * no unit or epoch is fixed here.
     */
    private long crTime;    //创建时间
    private String casePhoto; //病历照片
    private String illHistory; //现病史
    private String mainDiag;    //主诉
    private String pastHistory; //过去史
    /**
     * Three code and info pairs sit in numbered fields rather than an array, with the suffix-less
     * pair first, so code handling all of them must touch each pair by name. DiagnoseBean carries
     * the same seven values under camelCase names, and nothing here converts between the two.
     */
    private String diagnose_code;   //诊断代码
    private String diagnose_info;   //诊断信息
    private String diagnose_code2;  //诊断代码
    private String diagnose_info2;  //诊断信息
    private String diagnose_code3;  //诊断代码
    private String diagnose_info3;  //诊断信息
    private String custom_diagnose; //自定义诊断
    private String doc_advise;      //医生建议
    private String doctor_guidance;    //医生指导
    /**
     * Changes only through setHasCheckList and is independent of btypeApplyList and ecgApplyList,
     * so a caller that fills those arrays must also set this flag if readers depend on it.
     */
    private boolean hasCheckList;    //是否有检测列表
    private String userPublishPathCode; //用户极光推送code
    /**
     * Plain string arrays, null until set; their contents are not inspected here, and each getter
     * hands back the same array instance its setter received.
     */
    private String[] btypeApplyList;
    private String[] ecgApplyList;
    /**
     * The setter takes any int, so values outside the two named in the field comment pass through
     * unchanged; as a primitive, an unset bean reads 0.
     */
    private int videoConsult; //是否需要视频 0为否 1为是
    /**
     * Arrays of beans typed elsewhere; Java serialization walks into every non-transient field, so
     * any non-null element must be Serializable for this bean to serialize.
     */
    private PersonVisitsBean[] personVisits;
    private RecipeSimpleInfo[] recipeSimpleInfo;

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

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setCrTime(long crTime) {
        this.crTime = crTime;
    }

    public long getCrTime() {
        return crTime;
    }

    /**
     * Underscore names carry into the bean property names, such as custom_diagnose, diagnose_code,
     * doc_advise and doctor_guidance, so renaming a field or accessor changes the property any
     * name-based mapper binds to.
     */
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

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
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

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfession() {
        return profession;
    }

    public void setUserPublishPathCode(String userPublishPathCode) {
        this.userPublishPathCode = userPublishPathCode;
    }

    public String getUserPublishPathCode() {
        return userPublishPathCode;
    }

    public void setVideoConsult(int videoConsult) {
        this.videoConsult = videoConsult;
    }

    public int getVideoConsult() {
        return videoConsult;
    }

    public void setHasCheckList(boolean hasCheckList) {
        this.hasCheckList = hasCheckList;
    }

    /**
     * Bean introspection reads the boolean property hasCheckList from this is-prefixed getter
     * paired with setHasCheckList; renaming either half breaks that pairing.
     */
    public boolean isHasCheckList() {
        return hasCheckList;
    }

    public void setBtypeApplyList(String[] btypeApplyList) {
        this.btypeApplyList = btypeApplyList;
    }

    public String[] getBtypeApplyList() {
        return btypeApplyList;
    }

    public void setEcgApplyList(String[] ecgApplyList) {
        this.ecgApplyList = ecgApplyList;
    }

    public String[] getEcgApplyList() {
        return ecgApplyList;
    }

    public void setPersonVisits(PersonVisitsBean[] personVisits) {
        this.personVisits = personVisits;
    }

    public PersonVisitsBean[] getPersonVisits() {
        return personVisits;
    }

    public void setRecipeSimpleInfo(RecipeSimpleInfo[] recipeSimpleInfo) {
        this.recipeSimpleInfo = recipeSimpleInfo;
    }

    public RecipeSimpleInfo[] getRecipeSimpleInfo() {
        return recipeSimpleInfo;
    }
}
