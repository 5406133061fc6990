/*
 * Holds the data of one recipe record as serializable fields reached through unchecked getters and
 * setters: up to three diagnosis code and name pairs, plus the recipe's code, name, date and
 * price.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class WesternRecipeBean implements Serializable {
    /**
     * Same fixed serialization version as the drug bean; changing it stops already serialized
     * instances from loading.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The three diagnosis slots are separate fields rather than a list, so a fourth diagnosis has
     * no place and unused slots stay null.
     */
    private String diagnoseCode;
    private String diagnoseCode2;
    private String diagnoseCode3;
    private String diagnoseName;
    private String diagnoseName2;
    private String diagnoseName3;
    private String recipeCode;
    /**
     * A primitive long, so an unset date reads as 0; this class fixes no unit or time zone for it.
     */
    private long recipeDate;
    private String recipeName;
    /**
     * A String like the drug price, kept verbatim; any arithmetic on it needs parsing by the
     * caller.
     */
    private String recipePrice;

    public void setDiagnoseCode(String diagnoseCode) {
        this.diagnoseCode = diagnoseCode;
    }

    public String getDiagnoseCode() {
        return diagnoseCode;
    }

    public void setDiagnoseCode2(String diagnoseCode2) {
        this.diagnoseCode2 = diagnoseCode2;
    }

    public String getDiagnoseCode2() {
        return diagnoseCode2;
    }

    public void setDiagnoseCode3(String diagnoseCode3) {
        this.diagnoseCode3 = diagnoseCode3;
    }

    public String getDiagnoseCode3() {
        return diagnoseCode3;
    }

    public void setDiagnoseName(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }

    public String getDiagnoseName() {
        return diagnoseName;
    }

    public void setDiagnoseName2(String diagnoseName2) {
        this.diagnoseName2 = diagnoseName2;
    }

    public String getDiagnoseName2() {
        return diagnoseName2;
    }

    public void setDiagnoseName3(String diagnoseName3) {
        this.diagnoseName3 = diagnoseName3;
    }

    public String getDiagnoseName3() {
        return diagnoseName3;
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

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipePrice(String recipePrice) {
        this.recipePrice = recipePrice;
    }

    public String getRecipePrice() {
        return recipePrice;
    }
}
