/*
 * Models one line of a herb prescription: code and name, a dosage with its own unit, a recipeCode
 * and a specialUsage note, all Strings. RecipeHerbsHistoryBean holds an array of these lines.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/*******************
 * 中草药处方
 */
public class HerbsDrugRecipeBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String code;
    /**
     * dosage and dosageUnit are separate Strings, so the caller joins them for display; no number
     * parsing happens here.
     */
    private String dosage;
    private String dosageUnit;
    private String name;
    /**
     * RecipeHerbsHistoryBean also has a recipeCode; nothing here checks that a line's value
     * matches it.
     */
    private String recipeCode;
    private String specialUsage;

    public HerbsDrugRecipeBean() {
    }


    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public String getDosageUnit() {
        return dosageUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }

    public void setSpecialUsage(String specialUsage) {
        this.specialUsage = specialUsage;
    }

    public String getSpecialUsage() {
        return specialUsage;
    }

}
