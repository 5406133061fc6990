/*
 * Holds one herbal-recipe template for saving, with names and owner codes as strings, the drug
 * list as one unparsed string, and diagnosis and usage details as nested beans. Scope and source
 * are primitive ints, so an unset template reports 0 for both, which for scope means the doctor
 * level. The nested beans are held by reference, so edits made to them after setting show up
 * through this template.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class TemplateHerbsRecipeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //中药房方模板保存结构
    private String comment;  //注释

    private FMSDiagnoseBean diagnoseInfo;  //中药诊断信息结构

    private String doctorCode;  //医生Code

    /**
     * The whole list travels as a single string; this bean never splits or checks it.
     */
    private String drugList;  //药品列表

    private String frequency;  //服用频率，如一日两次、隔日一次

    private String hospitalCode;  //医院Code

    /**
     * Values outside 0 to 5 are accepted without a check.
     */
    private int scope;  //作用范围：0 医生 1 科室 2 医院 3,4,5预览库

    private String templateName;  //模板名

    private HerbsUsageBean usageInfo;  //用量描述信息

    /**
     * Its meaning is not stated here; it defaults to 0 and is stored exactly as given.
     */
    private int source;


    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return this.comment;
    }

    public void setDiagnoseInfo(FMSDiagnoseBean diagnoseInfo) {
        this.diagnoseInfo = diagnoseInfo;
    }

    public FMSDiagnoseBean getDiagnoseInfo() {
        return this.diagnoseInfo;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getDoctorCode() {
        return this.doctorCode;
    }

    public void setDrugList(String drugList) {
        this.drugList = drugList;
    }

    public String getDrugList() {
        return this.drugList;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalCode() {
        return this.hospitalCode;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getScope() {
        return this.scope;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public void setUsageInfo(HerbsUsageBean usageInfo) {
        this.usageInfo = usageInfo;
    }

    public HerbsUsageBean getUsageInfo() {
        return this.usageInfo;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFrequency() {
        return this.frequency;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return this.source;
    }

}
