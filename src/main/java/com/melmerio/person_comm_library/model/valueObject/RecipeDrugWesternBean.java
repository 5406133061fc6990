/*
 * Represents one drug line of a prescription as twelve String properties: codes, name, dosage and
 * buyCount with their units, frequency, usage, dayCount, price, advice and recipeCode.
 * RecipeWesternBean holds an array of these lines. Setters store values unchanged and nothing here
 * parses numbers or computes totals.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/******************
 * 西药处方明细
 */
public class RecipeDrugWesternBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String advice;
    /**
     * buyCount, dayCount and price are Strings, so a line with buyCount "2" and price "15.5" gives
     * no total here; the caller must parse and multiply, for example 2 × 15.5 = 31.0.
     */
    private String buyCount;
    private String buyUnit;
    private String dayCount;
    private String dosage;
    private String dosageUnit;
    private String drugCode;
    private String drugName;
    private String frequency;
    /**
     * Each line's price is independent of RecipeWesternBean's recipePrice; nothing keeps the sum
     * of line prices equal to it.
     */
    private String price;
    private String recipeCode;
    private String usage;

    public RecipeDrugWesternBean() {
    }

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
