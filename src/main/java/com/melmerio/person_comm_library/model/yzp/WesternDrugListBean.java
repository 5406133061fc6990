/*
 * A serializable record of one drug line made of strings and ints, with plain accessors and a
 * toString that prints every field.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class WesternDrugListBean implements Serializable{
    /**
     * Kept fixed so serialized instances stay readable; changing it makes Java deserialization of
     * earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String advice;
    /**
     * buyCount and dayCount are ints defaulting to 0; all other fields, including price, are
     * strings defaulting to null with no format checks.
     */
    private int buyCount;
    private String buyUnit;
    private String code;
    private int dayCount;
    private String dosage;
    private String dosageUnit;
    private String frequency;
    private String namecn;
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


    /**
     * Lists the fields in declaration order; strings are wrapped in single quotes and ints are
     * not, and a null string prints as the text null inside the quotes. For example, buyCount 2
     * with namecn unset gives ", buyCount=2," and "namecn='null'". Only the fields named here
     * appear, so a new field shows up only once it is added to this method.
     */
    @Override
    public String toString() {
        return "WesternDrugListBean{" +
                "advice='" + advice + '\'' +
                ", buyCount=" + buyCount +
                ", buyUnit='" + buyUnit + '\'' +
                ", code='" + code + '\'' +
                ", dayCount=" + dayCount +
                ", dosage='" + dosage + '\'' +
                ", dosageUnit='" + dosageUnit + '\'' +
                ", frequency='" + frequency + '\'' +
                ", namecn='" + namecn + '\'' +
                ", price='" + price + '\'' +
                ", usage='" + usage + '\'' +
                '}';
    }
}
