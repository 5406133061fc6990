/*
 * Mutable serializable holder for three term Strings and one integer, exposed through plain
 * setters and getters.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 医生信息bean
 */

public class DoctorInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as Strings, so no parsing or ordering check ties beginTerms to endTerms.
     */
    private String beginTerms;
    private String endTerms;
    private String diagnoseTerms;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int guideHist;

    public void setBeginTerms(String beginTerms) {
        this.beginTerms = beginTerms;
    }

    public String getBeginTerms() {
        return this.beginTerms;
    }

    public void setDiagnoseTerms(String diagnoseTerms) {
        this.diagnoseTerms = diagnoseTerms;
    }

    public String getDiagnoseTerms() {
        return this.diagnoseTerms;
    }

    public void setEndTerms(String endTerms) {
        this.endTerms = endTerms;
    }

    public String getEndTerms() {
        return this.endTerms;
    }

    public void setGuideHist(int guideHist) {
        this.guideHist = guideHist;
    }

    public int getGuideHist() {
        return this.guideHist;
    }

}
