/*
 * Describes one drug line of a prescription: drug code and name, dosage and unit, frequency,
 * usage, day count, buy count and unit, price, advice and the recipeCode it belongs to.
 * RecipeWesternBean holds an array of these beside its own recipeCode, and nothing here checks
 * that the two codes match. All twelve fields are strings with plain accessors.
 */
package com.common.valueObject;

public class RecipeDrugWesternBean {
    private String advice;
    /**
     * Counts and price are strings, not numbers, so sums or totals need parsing, and blank or
     * non-numeric text is stored as given.
     */
    private String buyCount;
    private String buyUnit;
    /**
     * A string here, while RecipeInfoBean and HerbsTemplateBean hold dayCount as an int, so values
     * moved between them need converting.
     */
    private String dayCount;
    private String dosage;
    private String dosageUnit;
    private String drugCode;
    private String drugName;
    private String frequency;
    private String price;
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
