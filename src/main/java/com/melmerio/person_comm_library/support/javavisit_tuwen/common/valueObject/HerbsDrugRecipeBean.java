/*
 * Describes one entry of a recipe with six strings, each read and written through a plain getter
 * and setter. It is the element type of RecipeHerbsHistoryBean's array and, like that class, is
 * Serializable so the array serializes with its owner. Fields are null until set, and nothing is
 * checked.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class HerbsDrugRecipeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    /**
     * dosage and dosageUnit are separate strings: no numeric parsing or unit conversion happens
     * here, so a reader must combine them itself.
     */
    private String dosage;
    private String dosageUnit;
    private String name;
    /**
     * Only stored; nothing in this class links it to any other object or checks that it matches
     * one.
     */
    private String recipeCode;
    private String specialUsage;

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
