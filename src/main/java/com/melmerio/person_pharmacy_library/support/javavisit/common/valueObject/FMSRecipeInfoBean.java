/*
 * Holds the header of one prescription, including its code, date, diagnosis text, day count,
 * usage, frequency, remark, price and drug list, as a serializable bean. The drug list here is a
 * single String, while FMSSubmitAuditHerbsBean pairs this bean with a separate FMSDrugListBean
 * array.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSRecipeInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /* 组数 Value Object：dayCount**/
    private int dayCount;
    /* 诊断 Value Object：diagnose**/
    private String diagnose;
    /* 处方Code Value Object：recipeCode**/
    private String recipeCode;
    /* 处方日期 Value Object：recipeDate**/
    private long recipeDate;
    /* 大夫嘱托 Value Object：remark**/
    private String remark;
    /* 服用方式 Value Object：usage**/
    private String usage;
    /* 处方药品 Value Object：drugList**/
    private String drugList;
    /* 用法 Value Object：frequency**/
    private String frequency;
    /* 处方价格 Value Object：recipePrice**/
    private String recipePrice;

    /**
     * dayCount is an int that reads 0 when unset and takes any value, negative included.
     */
    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }

    /**
     * The date is a long, so an unset recipe reads 0 rather than null; its unit and epoch are
     * fixed by whoever sets it, not by this class.
     */
    public void setRecipeDate(long recipeDate) {
        this.recipeDate = recipeDate;
    }

    public long getRecipeDate() {
        return recipeDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }

    public void setDrugList(String drugList) {
        this.drugList = drugList;
    }

    public String getDrugList() {
        return drugList;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFrequency() {
        return frequency;
    }

    /**
     * Price is text and is never recomputed from the drug list, so the two can differ.
     */
    public void setRecipePrice(String recipePrice) {
        this.recipePrice = recipePrice;
    }

    public String getRecipePrice() {
        return recipePrice;
    }

}
