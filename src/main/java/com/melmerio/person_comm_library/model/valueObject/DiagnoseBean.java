/*
 * Mutable serializable holder for up to three diagnosis code and info pairs plus one free-text
 * diagnosis, set and read through plain accessors.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class DiagnoseBean implements Serializable {
    /**
     * Fixed at 1L. Changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String diagnoseCode;//诊断码
    private String diagnoseInfo;//诊断信息
    /**
     * The second and third pairs are independent fields. Each may be null whether or not the first
     * pair is set, and nothing checks a code against its info.
     */
    private String diagnoseCode2;
    private String diagnoseInfo2;
    private String diagnoseCode3;
    private String diagnoseInfo3;
    private String customDiagnose;//其他诊断信息

    /**
     * Accepts any String, including null, with no trimming or validation.
     */
    public void setCustomDiagnose(String customDiagnose) {
        this.customDiagnose = customDiagnose;
    }

    public String getCustomDiagnose() {
        return this.customDiagnose;
    }

    public void setDiagnoseCode(String diagnoseCode) {
        this.diagnoseCode = diagnoseCode;
    }

    public String getDiagnoseCode() {
        return this.diagnoseCode;
    }

    public void setDiagnoseCode2(String diagnoseCode2) {
        this.diagnoseCode2 = diagnoseCode2;
    }

    public String getDiagnoseCode2() {
        return this.diagnoseCode2;
    }

    public void setDiagnoseCode3(String diagnoseCode3) {
        this.diagnoseCode3 = diagnoseCode3;
    }

    public String getDiagnoseCode3() {
        return this.diagnoseCode3;
    }

    public void setDiagnoseInfo(String diagnoseInfo) {
        this.diagnoseInfo = diagnoseInfo;
    }

    public String getDiagnoseInfo() {
        return this.diagnoseInfo;
    }

    public void setDiagnoseInfo2(String diagnoseInfo2) {
        this.diagnoseInfo2 = diagnoseInfo2;
    }

    public String getDiagnoseInfo2() {
        return this.diagnoseInfo2;
    }

    public void setDiagnoseInfo3(String diagnoseInfo3) {
        this.diagnoseInfo3 = diagnoseInfo3;
    }

    public String getDiagnoseInfo3() {
        return this.diagnoseInfo3;
    }
}
