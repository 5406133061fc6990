/*
 * Holds a custom diagnosis string and three numbered code and info string pairs, each set and read
 * on its own, with no check that a code has its matching info.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class DiagnoseBean implements Serializable {


    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    /**
     * CaseHistoryBean keeps the same value as custom_diagnose; copying between the two beans maps
     * each of the seven fields by hand, for example diagnose_code2 to diagnoseCode2.
     */
    private String customDiagnose;
    /**
     * The unnumbered pair is the first of three; the 2 and 3 fields repeat it, so logic covering
     * every pair has to name each field, as no array or loop ties them together.
     */
    private String diagnoseCode;
    private String diagnoseCode2;
    private String diagnoseCode3;
    private String diagnoseInfo;
    private String diagnoseInfo2;
    private String diagnoseInfo3;

    public void setCustomDiagnose(String customDiagnose) {
        this.customDiagnose = customDiagnose;
    }

    public String getCustomDiagnose() {
        return customDiagnose;
    }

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
