/*
 * Describes one drug entry, the element type of EcgApplyFormBean's drug array, with name, dosage
 * and begin and end times held as plain Strings.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class EcgDrugBean implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * Times are Strings, so no format is checked and nothing requires beginTime to come before
     * endTime.
     */
    private String beginTime;
    private String dosage;
    private String drugName;
    private String endTime;

    public EcgDrugBean() {
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }


}
