/*
 * Holds five strings plus an array of RecipeDrugWesternBean drug lines. Setters store the
 * arguments as given and getters return them. Because both classes are Serializable, the lines
 * serialize with this bean.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class RecipeWesternBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String diagnoseCode;
    private String diagnoseName;
    private String recipeCode;
    private String recipeDate;
    /**
     * Set on its own: nothing here sums the price strings of the drug lines into it or checks that
     * they agree.
     */
    private String recipePrice;
    /**
     * Stored by reference: the setter keeps the caller's array and the getter returns that same
     * array, so changes to its elements are seen through this bean; null until set.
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
