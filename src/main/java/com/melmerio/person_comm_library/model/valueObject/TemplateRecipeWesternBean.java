/*
 * Describes one western prescription template: its code and name, diagnosis code and name, the
 * owning doctor and hospital codes, a scope string, and the array of drug lines it prescribes.
 * Fields are set and read through plain accessors with no checks, so every field starts as null.
 * Its fields match TemplateHealthBean's, except that scope takes the place of guidance text and
 * the drug array holds TemplateRecipeWesternDrugBean items.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class TemplateRecipeWesternBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String templateCode;
    private String templateName;
    private String diagnoseCode;
    private String diagnoseName;
    private String doctorCode;
    private String hospitalCode;
    /**
     * Kept as an opaque string; no value is checked or interpreted here.
     */
    private String scope;
    private TemplateRecipeWesternDrugBean[] templateRecipeWesternDrugBeans;

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getDiagnoseCode() {
        return diagnoseCode;
    }

    public void setDiagnoseCode(String diagnoseCode) {
        this.diagnoseCode = diagnoseCode;
    }

    public String getDiagnoseName() {
        return diagnoseName;
    }

    public void setDiagnoseName(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public TemplateRecipeWesternDrugBean[] getTemplateRecipeWesternDrugBeans() {
        return templateRecipeWesternDrugBeans;
    }

    public void setTemplateRecipeWesternDrugBeans(TemplateRecipeWesternDrugBean[] templateRecipeWesternDrugBeans) {
        // Keeps the given array reference without copying, so the caller and this bean share one
        // array.
        this.templateRecipeWesternDrugBeans = templateRecipeWesternDrugBeans;
    }
}
