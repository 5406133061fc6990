/*
 * Request for quick dispensing made of a diagnosis list string, a follow-up drug id, an optional
 * main diagnosis, a structured diagnosis bean and a drug string.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class VisitCarryDrugBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //快速配药

    private String diagnose;  //诊断描述，json数组格式

    private String drugCode;  //随访药Id

    private String mainDiag;  //主诊断，当有传入时，后台自动将改主诊断置于首位，兼容pc请传空

    /**
     * This bean and the diagnose string are separate fields; nothing here keeps them in step, so
     * callers may fill either or both.
     */
    private FMSDiagnoseBean diagoseBean;

    /**
     * Kept as one unparsed string; this bean does not relate it to drugCode.
     */
    private String drugJosn;

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getDiagnose() {
        return this.diagnose;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getDrugCode() {
        return this.drugCode;
    }

    public void setMainDiag(String mainDiag) {
        this.mainDiag = mainDiag;
    }

    public String getMainDiag() {
        return this.mainDiag;
    }

    public void setDiagoseBean(FMSDiagnoseBean diagoseBean) {
        this.diagoseBean = diagoseBean;
    }

    public FMSDiagnoseBean getDiagoseBean() {
        return this.diagoseBean;
    }

    public void setDrugJosn(String drugJosn) {
        this.drugJosn = drugJosn;
    }

    public String getDrugJosn() {
        return this.drugJosn;
    }

}
