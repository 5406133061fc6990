/*
 * Pairs a drug code with a drug name as one serializable entry of a health template's drug array;
 * both fields are plain nullable strings with a getter and setter each.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class TemplateHealthDrugBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String drugCode;
    private String drugName;

    public String getDrugCode() {
        return drugCode;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }
}
