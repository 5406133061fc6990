/*
 * Holds three case-history text sections for saving, each an independent string that stays null
 * until set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class UpdateCaseHistoryInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //保存病历信息

    private String illHistory;  //现病史

    /**
     * None of the three texts gets a length limit or trimming here; empty and null values are kept
     * as given.
     */
    private String mainDiag;  //主诉

    private String pastHistory;  //既往史

    public void setIllHistory(String illHistory) {
        this.illHistory = illHistory;
    }

    public String getIllHistory() {
        return this.illHistory;
    }

    public void setMainDiag(String mainDiag) {
        this.mainDiag = mainDiag;
    }

    public String getMainDiag() {
        return this.mainDiag;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getPastHistory() {
        return this.pastHistory;
    }

}
