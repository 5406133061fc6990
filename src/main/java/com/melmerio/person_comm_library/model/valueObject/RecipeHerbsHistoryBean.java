/*
 * Represents one past herb prescription: dayCount, diagnose, recipeCode, recipeDate, remark and
 * usage as Strings, plus an array of HerbsDrugRecipeBean lines. It has the same header fields as
 * RecipeInfoBean, but typed as Strings and with its lines attached.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/***********
 *历史病历
 */
public class RecipeHerbsHistoryBean implements Serializable{

    private static final long serialVersionUID = 1L;
    private String dayCount;
    private String diagnose;
    private String recipeCode;
    /**
     * recipeDate is a String here while RecipeInfoBean uses a long, so moving data between them
     * needs an explicit conversion.
     */
    private String recipeDate;
    private String remark;
    private String usage;

    /**
     * Stored by reference with no copy, and null until set, so callers iterating it must check for
     * null first.
     */
    private HerbsDrugRecipeBean[] herbsDrugRecipeBeans;

    public RecipeHerbsHistoryBean() {
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getDayCount() {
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

    public void setRecipeDate(String recipeDate) {
        this.recipeDate = recipeDate;
    }

    public String getRecipeDate() {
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

    public void setHerbsDrugRecipeBeans(HerbsDrugRecipeBean[] herbsDrugRecipeBeans) {
        this.herbsDrugRecipeBeans = herbsDrugRecipeBeans;
    }

    public HerbsDrugRecipeBean[] getHerbsDrugRecipeBeans() {
        return herbsDrugRecipeBeans;
    }
}
