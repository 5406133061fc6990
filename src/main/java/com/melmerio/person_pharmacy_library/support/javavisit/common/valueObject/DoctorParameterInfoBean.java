/*
 * A serializable record of a doctor's settings: several on/off switches stored as 0/1 ints, two
 * recipe-related numbers and the doctor's phone, each read and written through plain accessors.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class DoctorParameterInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The switch fields use 0 for off and 1 for on, as their comments say, but the setters accept
     * any int. A bean never set reads 0, which is the off value for every switch.
     */
    private int guideHist;//保存历史指导（0——不保存/1——保存）

    private int agreement;//弹框提示设置(0--不提示/1--提示)

    private int openPharmacistAudit;//是否开启药师审方(0--不开启/1--开启)

    private int syncDrugCommon;//是否同步常用中草药(0--不同步/1--同步)

    /**
     * recipeLimit and recipeNum are separate values. Nothing here keeps recipeNum at or below
     * recipeLimit, or either one above zero.
     */
    private int recipeLimit;//处方药品限制数量

    private int recipeNum;//默认处方药品类型数量

    private int gdca;//GDCA是否开启 (0--不开启/1--开启)

    private String phone;//医生手机号

    public void setGuideHist(int guideHist) {
        this.guideHist = guideHist;
    }

    public int getGuideHist() {
        return this.guideHist;
    }

    public void setAgreement(int agreement) {
        this.agreement = agreement;
    }

    public int getAgreement() {
        return this.agreement;
    }

    public void setOpenPharmacistAudit(int openPharmacistAudit) {
        this.openPharmacistAudit = openPharmacistAudit;
    }

    public int getOpenPharmacistAudit() {
        return this.openPharmacistAudit;
    }

    public void setSyncDrugCommon(int syncDrugCommon) {
        this.syncDrugCommon = syncDrugCommon;
    }

    public int getSyncDrugCommon() {
        return this.syncDrugCommon;
    }

    public void setRecipeLimit(int recipeLimit) {
        this.recipeLimit = recipeLimit;
    }

    public int getRecipeLimit() {
        return this.recipeLimit;
    }

    public void setRecipeNum(int recipeNum) {
        this.recipeNum = recipeNum;
    }

    public int getRecipeNum() {
        return this.recipeNum;
    }

    public void setGdca(int gdca) {
        this.gdca = gdca;
    }

    public int getGdca() {
        return this.gdca;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }
}
