/*
 * Mutable serializable drug entry with a code, name, dosage, dosage unit and special usage, all
 * Strings set and read through plain accessors.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 处方推荐药品子实体
 */

public class DrugListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    /**
     * Dosage is text, not a number, and it is kept apart from dosageUnit, so combining the two is
     * left to callers.
     */
    private String dosage;
    private String specialUsage;
    private String dosageUnit;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosage() {
        return this.dosage;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public String getDosageUnit() {
        return this.dosageUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Accepts null or any text unchanged.
     */
    public void setSpecialUsage(String specialUsage) {
        this.specialUsage = specialUsage;
    }

    public String getSpecialUsage() {
        return this.specialUsage;
    }

}
