/*
 * A serializable application-form record that adds nested beans to plain text fields: one
 * FMSCheckItemBean and two FMSUseDrugInfoBean values, alongside strings for the diagnosis, remarks
 * and readings. The nested beans are held by reference, and each stays null until set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSApplyECGInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 开申请单Id
     */
    private String applyId;
    private FMSCheckItemBean checkItem;
    /**
     * 计算机诊断
     */
    private String diagnosis;
    /**
     * diastolic and systolic are kept as strings, so any numeric check or comparison needs parsing
     * by the caller. A blank or non-numeric value is stored unchanged.
     */
    private String diastolic;
    /**
     * 洋地黄用药信息
     */
    private FMSUseDrugInfoBean foxgloveInfo;

    /**
     * lastNo is an unconstrained String with no field comment; nothing here validates its form.
     */
    private String lastNo;

    /**
     * otherInfo has the same type as foxgloveInfo. The two are stored independently, and either
     * may be null.
     */
    private FMSUseDrugInfoBean otherInfo;

    /**
     * 备注
     */
    private String remark;

    /**
     * 症候
     */
    private String signs;

    /**
     * 摘要
     */
    private String summary;

    private String systolic;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return this.applyId;
    }

    /**
     * The check item is stored by reference, so later edits to the passed bean show through
     * getCheckItem.
     */
    public void setCheckItem(FMSCheckItemBean checkItem) {
        this.checkItem = checkItem;
    }

    public FMSCheckItemBean getCheckItem() {
        return this.checkItem;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDiagnosis() {
        return this.diagnosis;
    }

    public void setDiastolic(String diastolic) {
        this.diastolic = diastolic;
    }

    public String getDiastolic() {
        return this.diastolic;
    }

    public void setFoxgloveInfo(FMSUseDrugInfoBean foxgloveInfo) {
        this.foxgloveInfo = foxgloveInfo;
    }

    public FMSUseDrugInfoBean getFoxgloveInfo() {
        return this.foxgloveInfo;
    }

    public void setLastNo(String lastNo) {
        this.lastNo = lastNo;
    }

    public String getLastNo() {
        return this.lastNo;
    }

    public void setOtherInfo(FMSUseDrugInfoBean otherInfo) {
        this.otherInfo = otherInfo;
    }

    public FMSUseDrugInfoBean getOtherInfo() {
        return this.otherInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setSigns(String signs) {
        this.signs = signs;
    }

    public String getSigns() {
        return this.signs;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSystolic(String systolic) {
        this.systolic = systolic;
    }

    public String getSystolic() {
        return this.systolic;
    }

}
