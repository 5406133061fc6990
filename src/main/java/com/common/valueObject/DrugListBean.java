/*
 * Describes one drug by code, name, dosage, dosage unit and special usage, all strings with plain
 * setters and getters.
 */
package com.common.valueObject;

public class DrugListBean {
    private String code;
    /**
     * Dosage is a string, so any numeric use needs parsing by the caller, and its unit is kept
     * apart in dosageUnit.
     */
    private String dosage;
    private String dosageUnit;
    private String name;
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

    public void setSpecialUsage(String specialUsage) {
        this.specialUsage = specialUsage;
    }

    public String getSpecialUsage() {
        return specialUsage;
    }
}
