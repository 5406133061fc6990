/*
 * Holds one diagnosis record as a serializable bean: a free-text custom diagnosis plus up to three
 * code and standard-name pairs, each read and written through its own getter and setter with no
 * checks or derived values.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSDiagnoseBean implements Serializable {

    /**
     * Fixed at 1 so a stored or transmitted instance still deserializes after a rebuild, as long
     * as the fields stay compatible; change it when fields are removed or retyped.
     */
    private static final long serialVersionUID = 1L;

    /* 自定义诊断  Value Object：customDiagnose**/
    private String customDiagnose;
    /* 诊断ICD 11编码 Value Object：diagnoseCode**/
    private String diagnoseCode;
    /* 诊断ICD 11编码 2 Value Object：diagnoseCode2**/
    private String diagnoseCode2;
    /* 诊断ICD 11编码 3 Value Object：diagnoseCode3**/
    private String diagnoseCode3;
    /* 诊断标准名称  Value Object：diagnoseInfo**/
    private String diagnoseInfo;
    /* 诊断标准名称 2  Value Object：diagnoseInfo2**/
    private String diagnoseInfo2;
    /* 诊断标准名称 3  Value Object：diagnoseInfo3**/
    private String diagnoseInfo3;

    public void setCustomDiagnose(String customDiagnose) {
        this.customDiagnose = customDiagnose;
    }

    public String getCustomDiagnose() {
        return customDiagnose;
    }

    /**
     * No setter touches another field, so diagnoseCode and diagnoseInfo, or the numbered 2 and 3
     * pairs, can disagree or be only half filled; any field never set reads as null.
     */
    public void setDiagnoseCode(String diagnoseCode) {
        this.diagnoseCode = diagnoseCode;
    }

    public String getDiagnoseCode() {
        return diagnoseCode;
    }

    public void setDiagnoseCode2(String diagnoseCode2) {
        this.diagnoseCode2 = diagnoseCode2;
    }

    public String getDiagnoseCode2() {
        return diagnoseCode2;
    }

    public void setDiagnoseCode3(String diagnoseCode3) {
        this.diagnoseCode3 = diagnoseCode3;
    }

    public String getDiagnoseCode3() {
        return diagnoseCode3;
    }

    public void setDiagnoseInfo(String diagnoseInfo) {
        this.diagnoseInfo = diagnoseInfo;
    }

    public String getDiagnoseInfo() {
        return diagnoseInfo;
    }

    public void setDiagnoseInfo2(String diagnoseInfo2) {
        this.diagnoseInfo2 = diagnoseInfo2;
    }

    public String getDiagnoseInfo2() {
        return diagnoseInfo2;
    }

    public void setDiagnoseInfo3(String diagnoseInfo3) {
        this.diagnoseInfo3 = diagnoseInfo3;
    }

    public String getDiagnoseInfo3() {
        return diagnoseInfo3;
    }

}
