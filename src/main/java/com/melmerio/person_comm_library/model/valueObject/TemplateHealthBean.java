/*
 * Holds one health-guidance template: its code and name, a diagnosis code and name, the owning
 * doctor and hospital codes, free-text guidance, and an array of drug entries. Every member is a
 * plain field with a getter and setter. Nothing is validated or defaulted, so any field that was
 * never set reads as null. It is Serializable with a fixed serialVersionUID, so it can pass
 * through Java serialization with its drug array.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class TemplateHealthBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String templateCode;
    private String templateName;
    private String diagnoseCode;
    private String diagnoseName;
    private String doctorCode;
    private String hospitalCode;
    private String doctorGuidance;
    /**
     * Elements are TemplateHealthDrugBean. The field is null until set, and an empty array stays
     * empty rather than being turned into null.
     */
    private TemplateHealthDrugBean[] drugList;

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

    public String getDoctorGuidance() {
        return doctorGuidance;
    }

    public void setDoctorGuidance(String doctorGuidance) {
        this.doctorGuidance = doctorGuidance;
    }

    public TemplateHealthDrugBean[] getDrugList() {
        return drugList;
    }

    public void setDrugList(TemplateHealthDrugBean[] drugList) {
        // Stores the caller's array itself rather than a copy, so later writes to its elements
        // show through getDrugList.
        this.drugList = drugList;
    }
}
