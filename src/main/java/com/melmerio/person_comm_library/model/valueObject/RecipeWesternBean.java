/*
 * Models a prescription header, with diagnosis code and name, recipeCode, recipeDate and
 * recipePrice as Strings, plus an array of RecipeDrugWesternBean lines. Setters only store values,
 * so recipePrice is never computed from the lines.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**************
 * 西药处方类
 */
public class RecipeWesternBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String diagnoseCode;
    private String diagnoseName;
    private String recipeCode;
    /**
     * recipeDate is a String, so no date format is checked.
     */
    private String recipeDate;
    private String recipePrice;

    /**
     * Kept by reference: the setter stores the caller's array and the getter returns that same
     * array, so element changes on either side show through; null until set.
     */
    private RecipeDrugWesternBean[] recipeDrugWesternBeans;

    public RecipeWesternBean() {
    }

    public void setDiagnoseCode(String diagnoseCode) {
        this.diagnoseCode = diagnoseCode;
    }

    public String getDiagnoseCode() {
        return diagnoseCode;
    }

    public void setDiagnoseName(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }

    public String getDiagnoseName() {
        return diagnoseName;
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

    public void setRecipePrice(String recipePrice) {
        this.recipePrice = recipePrice;
    }

    public String getRecipePrice() {
        return recipePrice;
    }

    public void setRecipeDrugWesternBeans(RecipeDrugWesternBean[] recipeDrugWesternBeans) {
        this.recipeDrugWesternBeans = recipeDrugWesternBeans;
    }


    public RecipeDrugWesternBean[] getRecipeDrugWesternBeans() {
        return recipeDrugWesternBeans;
    }
}
