/*
 * Describes one drug line through twelve string properties, each with a setter that stores the
 * argument and a getter that returns it. It is the element type of RecipeWesternBean's array and
 * is Serializable so that array serializes with its owner. Counts, amounts and price are all text,
 * so this class performs no arithmetic.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class RecipeDrugWesternBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String advice;
    /**
     * buyCount, dayCount and price are strings: any total must parse them and decide how to treat
     * null, empty or non-numeric text.
     */
    private String buyCount;
    private String buyUnit;
    private String dayCount;
    /**
     * dosage and dosageUnit are kept separately, and no unit conversion happens here.
     */
    private String dosage;
    private String dosageUnit;
    private String drugCode;
    private String drugName;
    /**
     * frequency and usage are free text with no enforced set of values.
     */
    private String frequency;
    private String price;
    /**
     * Only stored; nothing here checks that it matches the recipeCode of the RecipeWesternBean
     * holding this line.
     */
    private String recipeCode;
    private String usage;

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return advice;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyUnit(String buyUnit) {
        this.buyUnit = buyUnit;
    }

    public String getBuyUnit() {
        return buyUnit;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getDayCount() {
        return dayCount;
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

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }

}
