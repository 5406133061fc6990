/*
 * A serializable appraisal record for a consultation, holding three int ratings, a consult type,
 * the application ID and two free-text strings.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSAppraiseInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 申请单号
     */
    private String applyId;

    /**
     * 医生态度
     */
    private int attitude;

    /**
     * 业务水平
     */
    private int businessLevel;

    /**
     * 连诊类型（1—咨询，2--邀请）
     */
    private int consultType;

    /**
     * 沟通流畅
     */
    private int fluency;

    /**
     * 备注
     */
    private String remark;

    /**
     * withoutCause has no field comment and is stored as given; remark is a separate free-text
     * field.
     */
    private String withoutCause;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return this.applyId;
    }

    /**
     * attitude, businessLevel and fluency are int ratings with no range check here, and a rating
     * never set reads 0.
     */
    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public int getAttitude() {
        return this.attitude;
    }

    public void setBusinessLevel(int businessLevel) {
        this.businessLevel = businessLevel;
    }

    public int getBusinessLevel() {
        return this.businessLevel;
    }

    /**
     * 1 means consultation and 2 means invitation. A bean never set reads 0, which matches
     * neither, so readers can tell an unset type apart.
     */
    public void setConsultType(int consultType) {
        this.consultType = consultType;
    }

    public int getConsultType() {
        return this.consultType;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getFluency() {
        return this.fluency;
    }

    public void setWithoutCause(String withoutCause) {
        this.withoutCause = withoutCause;
    }

    public String getWithoutCause() {
        return this.withoutCause;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }
}
