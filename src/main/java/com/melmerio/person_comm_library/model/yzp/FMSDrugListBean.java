/*
 * Serializable drug entry: code, name, dosage amount, dosage unit and special usage text, all
 * stored as Strings through plain setters and getters.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class FMSDrugListBean implements Serializable{
    /**
     * 用药信息
     */

    private static final long serialVersionUID = 1L;

    private String code;
    /**
     * The amount and its unit sit in separate fields, so display code has to join dosage and
     * dosageUnit; dosage on its own is just a bare number string.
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
