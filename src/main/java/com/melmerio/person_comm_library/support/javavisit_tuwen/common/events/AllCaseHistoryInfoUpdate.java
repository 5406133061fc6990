/*
 * Carries three case-history texts in one serializable object; each setter overwrites one field,
 * its getter returns that same reference, and unset fields read as null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class AllCaseHistoryInfoUpdate implements Serializable {
    /**
     * Deserialization compares this value with the one in the stream; a mismatch throws
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String illHistory;//病史
    private String mainDiag;//主诊
    private String pastHistory;//既往史

    public void setIllHistory(String illHistory) {
        this.illHistory = illHistory;
    }

    public String getIllHistory() {
        return illHistory;
    }


    public void setMainDiag(String mainDiag) {
        this.mainDiag = mainDiag;
    }

    public String getMainDiag() {
        return mainDiag;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getPastHistory() {
        return pastHistory;
    }


}
