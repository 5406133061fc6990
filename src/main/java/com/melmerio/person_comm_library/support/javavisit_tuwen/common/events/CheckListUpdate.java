/*
 * Groups an advice text with three arrays in one serializable object; the arrays are stored and
 * returned by reference, not copied, so changes made through a getter's result show in this
 * object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.CheckListBean;

import java.io.Serializable;

public class CheckListUpdate implements Serializable {

    private static final long serialVersionUID = 1L;
    private String docAdvise;
    /**
     * Null until set; an empty array and null are different states, and readers must handle both.
     */
    private String[] btypeApplyList;
    private CheckListBean[] checks;
    private String[] ecgApplyList;

    public void setDocAdvise(String docAdvise) {
        this.docAdvise = docAdvise;
    }

    public String getDocAdvise() {
        return docAdvise;
    }

    public void setBtypeApplyList(String[] btypeApplyList) {
        this.btypeApplyList = btypeApplyList;
    }

    public String[] getBtypeApplyList() {
        return btypeApplyList;
    }

    public void setChecks(CheckListBean[] checks) {
        this.checks = checks;
    }

    public CheckListBean[] getChecks() {
        return checks;
    }

    public void setEcgApplyList(String[] ecgApplyList) {
        this.ecgApplyList = ecgApplyList;
    }

    public String[] getEcgApplyList() {
        return ecgApplyList;
    }
}
