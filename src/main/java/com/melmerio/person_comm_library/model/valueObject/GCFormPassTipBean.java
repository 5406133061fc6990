/*
 * Holds five strings, cardNo, deptName, payType, status and userType, each with a plain getter and
 * setter and no validation, so any text, including null, can be stored.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class GCFormPassTipBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cardNo;
    private String deptName;
    private String payType;
    /**
     * status, payType and userType are free text rather than enums, so tests on them compare
     * strings, and an unexpected value is not rejected here.
     */
    private String status;
    private String userType;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
