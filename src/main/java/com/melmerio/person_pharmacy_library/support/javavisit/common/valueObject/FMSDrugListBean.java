/*
 * Describes one drug line, with code, name, dose, dose unit, usage and price, as a serializable
 * bean; FMSSubmitAuditHerbsBean carries an array of these.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSDrugListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /* 药品Code Value Object：code**/
    private String code;
    /* 药品剂量 Value Object：dosage**/
    private String dosage;
    /* 药品剂量单位 Value Object：dosageUnit**/
    private String dosageUnit;
    /* 药品名称 Value Object：name**/
    private String name;
    /* 用法 Value Object：specialUsage**/
    private String specialUsage;
    /* 药品价格 Value Object：price**/
    private String price;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Dose is text kept apart from dosageUnit, so a value and its unit are set by two calls and
     * nothing here requires both to be present.
     */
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

    public void setSpecialUsage(String specialUsage) {
        this.specialUsage = specialUsage;
    }

    public String getSpecialUsage() {
        return specialUsage;
    }

    /**
     * Price is text, not a number, so summing drug prices needs parsing by the caller first; an
     * unset price returns null.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

}
