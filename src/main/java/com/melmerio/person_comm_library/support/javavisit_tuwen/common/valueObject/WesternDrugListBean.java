/*
 * Carries one drug entry as plain serializable fields, each read and written through a matching
 * getter and setter with no checks, defaults or conversion; callers fill it field by field and
 * read it back the same way.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class WesternDrugListBean implements Serializable {
    /**
     * Fixed stream version for Java serialization; keeping it at 1L lets instances serialized
     * earlier still load after compatible field changes, while altering it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String advice;
    /**
     * Unset int counts read as 0, not null, so a caller cannot tell an unset count from an
     * explicit zero.
     */
    private int buyCount;
    private String buyUnit;
    private String code;
    private int dayCount;
    private String dosage;
    private String dosageUnit;
    private String frequency;
    private String namecn;
    /**
     * Kept as a String, so the price is stored exactly as given and never parsed or rounded here.
     */
    private String price;
    private String usage;

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return advice;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyUnit(String buyUnit) {
        this.buyUnit = buyUnit;
    }

    public String getBuyUnit() {
        return buyUnit;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getDayCount() {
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

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setNamecn(String namecn) {
        this.namecn = namecn;
    }

    public String getNamecn() {
        return namecn;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
