/*
 * Holds a code, a name, a dosage with its unit and a free-text note as strings, each stored and
 * returned unchanged.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class DrugListBean implements Serializable {


    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    private String code;
    /**
     * Dosage and its unit sit in separate fields, so any display or calculation must combine them,
     * and dosage needs parsing before arithmetic.
     */
    private String dosage; //用量
    /**
     * Spelled dosageUnit here but dosageunit in DrugDefaultAttributeBean, so copying between them
     * by property name misses this field.
     */
    private String dosageUnit; //单位
    private String name;   //药品名
    private String specialUsage;//备注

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
