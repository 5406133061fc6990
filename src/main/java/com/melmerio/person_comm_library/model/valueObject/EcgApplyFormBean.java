/*
 * Carries one form between layers as a mutable JavaBean: String fields for pressures, codes,
 * remarks and summary, a boolean flag, and an array of EcgDrugBean entries. Each setter stores its
 * argument and each getter returns it, with no validation or derived values.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/***************
 * 心电申请单-数据类
 */
public class EcgApplyFormBean implements Serializable{

    /**
     * Version id for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * bloodPressure sits beside separate systolic and diastolic Strings; nothing here keeps them
     * consistent, so callers decide which to fill.
     */
    private String bloodPressure;
    private String diastolic;
    private String itemCode;
    private String lastNo;
    private String remark;
    private String signs;
    private String summary;
    private String systolic;
    private boolean foxglove;//洋地黄信息
    /**
     * Kept by reference: the setter stores the caller's array and the getter returns that same
     * array, so element edits on either side show through; null until set.
     */
    private EcgDrugBean[] ecgDrugList;
    public EcgApplyFormBean() {
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setDiastolic(String diastolic) {
        this.diastolic = diastolic;
    }

    public String getDiastolic() {
        return diastolic;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setLastNo(String lastNo) {
        this.lastNo = lastNo;
    }

    public String getLastNo() {
        return lastNo;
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

    public void setSystolic(String systolic) {
        this.systolic = systolic;
    }

    public String getSystolic() {
        return systolic;
    }

    public void setFoxglove(boolean foxglove) {
        this.foxglove = foxglove;
    }

    public boolean isFoxglove() {
        return foxglove;
    }

    public void setEcgDrugList(EcgDrugBean[] ecgDrugList) {
        this.ecgDrugList = ecgDrugList;
    }

    public EcgDrugBean[] getEcgDrugList() {
        return ecgDrugList;
    }

}
