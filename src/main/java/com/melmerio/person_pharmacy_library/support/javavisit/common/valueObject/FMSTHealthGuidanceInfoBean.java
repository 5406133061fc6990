/*
 * Holds a guidance template as a serializable bean: its code and name, the doctor and hospital
 * codes, a scope, an auto-use flag, the guidance text, a nested FMSDiagnoseBean and the drugs as a
 * JSON string. Fields are set and read one by one, with no link between them.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSTHealthGuidanceInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /* 自动服用 Value Object：autoUse**/
    private int autoUse;

    /* 疾病诊断 Value Object：diagnose**/
    private FMSDiagnoseBean diagnose;
    /* 大夫Code Value Object：doctorCode**/
    private String doctorCode;
    /* 附加信息 Value Object：doctorGuidance**/
    private String doctorGuidance;
    /* 药品的json Value Object：drugsJosn**/
    private String drugsJosn;
    /* 医院Code Value Object：hospitalCode**/
    private String hospitalCode;
    /* 模板名称 Value Object：templateName**/
    private String templateName;
    /* 模板Code Value Object：templateCode**/
    private String templateCode;
    /* 适用范围 Value Object：scope**/
    private int scope;

    /**
     * autoUse and scope are ints with no range checks; an unset bean reads 0 for both, so readers
     * cannot tell an unset value from a deliberately set 0.
     */
    public void setAutoUse(int autoUse) {
        this.autoUse = autoUse;
    }

    public int getAutoUse() {
        return autoUse;
    }

    /**
     * Stores the given FMSDiagnoseBean by reference, so edits to it after setting show here;
     * serializing this bean writes the nested diagnosis too.
     */
    public void setDiagnose(FMSDiagnoseBean diagnose) {
        this.diagnose = diagnose;
    }

    public FMSDiagnoseBean getDiagnose() {
        return diagnose;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorGuidance(String doctorGuidance) {
        this.doctorGuidance = doctorGuidance;
    }

    public String getDoctorGuidance() {
        return doctorGuidance;
    }

    /**
     * Drugs are kept as raw JSON text under the property name drugsJosn, spelled so; this class
     * neither parses nor checks it.
     */
    public void setDrugsJosn(String drugsJosn) {
        this.drugsJosn = drugsJosn;
    }

    public String getDrugsJosn() {
        return drugsJosn;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getScope() {
        return scope;
    }

}
