/*
 * Holds three term strings and an int guideHist, each behind a plain setter and getter pair with
 * no validation.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class DoctorInfoBean implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    private String beginTerms;
    private String diagnoseTerms;
    private String endTerms;
    /**
     * A primitive int, so an unset value reads 0 and cannot be told apart from an explicit 0; no
     * range is enforced here.
     */
    private int guideHist;

    public void setBeginTerms(String beginTerms) {
        this.beginTerms = beginTerms;
    }

    public String getBeginTerms() {
        return beginTerms;
    }

    public void setDiagnoseTerms(String diagnoseTerms) {
        this.diagnoseTerms = diagnoseTerms;
    }

    public String getDiagnoseTerms() {
        return diagnoseTerms;
    }

    public void setEndTerms(String endTerms) {
        this.endTerms = endTerms;
    }

    public String getEndTerms() {
        return endTerms;
    }

    public void setGuideHist(int guideHist) {
        this.guideHist = guideHist;
    }

    public int getGuideHist() {
        return guideHist;
    }
}
