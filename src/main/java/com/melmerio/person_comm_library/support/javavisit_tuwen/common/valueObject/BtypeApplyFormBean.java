/*
 * Holds four free-text strings and an array of item codes, set and read through plain accessors
 * with no checks.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class BtypeApplyFormBean implements Serializable {


    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    private String checkResult; //检查结果
    private String remark;      //备注
    private String signs;       //体征
    private String summary;      //诊断结果
    /**
     * Stored and returned by reference, and null until set, so null and an empty array stay
     * distinct to any reader.
     */
    private String[] itemCodeList;   //申请的化验项目id

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setSigns(String signs) {
        this.signs = signs;
    }

    public String getSigns() {
        return signs;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setItemCodeList(String[] itemCodeList) {
        this.itemCodeList = itemCodeList;
    }

    public String[] getItemCodeList() {
        return itemCodeList;
    }
}
