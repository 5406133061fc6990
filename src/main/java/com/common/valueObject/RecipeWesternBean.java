/*
 * Describes one prescription: diagnosis code and name, recipe code, date and price, and an array
 * of its drug lines as RecipeDrugWesternBean. The date and price are strings, so no format is
 * checked and the price is not derived from the drug lines.
 */
package com.common.valueObject;

public class RecipeWesternBean {
    private String diagnoseCode;
    private String diagnoseName;
    private String recipeCode;
    private String recipeDate;
    private String recipePrice;
    /**
     * The setter keeps the caller's array and the getter returns that same array, so edits to its
     * elements are shared; it stays null until set, which differs from an empty array.
     */
    private RecipeDrugWesternBean[] recipeDrugWesternBeans;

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
