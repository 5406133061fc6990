/*
 * Holds a prescription header with an int dayCount, a long recipeDate and String diagnose,
 * recipeCode, remark and usage, in a serializable JavaBean with no line items.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/********************
 * 中草药处方
 */
public class RecipeInfoBean implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * Primitive fields start at 0, so dayCount 0 or recipeDate 0 cannot be told apart from a value
     * that was never set.
     */
    private int dayCount;
    private String diagnose;
    /**
     * HerbsDrugRecipeBean carries a recipeCode field too; this class holds no lines itself.
     */
    private String recipeCode;
    private long recipeDate;
    private String remark;
    private String usage;

    public RecipeInfoBean() {
    }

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

}
