/*
 * A serializable record of one application form's findings, in which every field is a String set
 * and read through plain accessors.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSApplyBultrasoundBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 开申请单Id
     */
    private String applyId;

    /**
     * 检查结果
     */
    private String checkResult;

    /**
     * 计算机诊断
     */
    private String diagnosis;

    /**
     * 检查项及检查部位
     */
    private String itemsJson;

    /**
     * 备注
     */
    private String remark;

    /**
     * signs and summary have no field comments here; in FMSApplyECGInfoBean the same names are
     * documented as symptoms and summary.
     */
    private String signs;

    private String summary;

    /**
     * applyId links this record to its application form. It is stored as given, with no check for
     * null or empty.
     */
    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return this.applyId;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckResult() {
        return this.checkResult;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDiagnosis() {
        return this.diagnosis;
    }

    /**
     * itemsJson keeps the items and body parts as raw JSON text. This class never parses it, so
     * its shape is fixed only by whoever writes and reads it.
     */
    public void setItemsJson(String itemsJson) {
        this.itemsJson = itemsJson;
    }

    public String getItemsJson() {
        return this.itemsJson;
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
}
