/*
 * Mutable serializable set of seven String attributes, filled and read through plain accessors
 * with no validation or defaults.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 默认药品处方属性bean
 */

public class DrugDefaultAttributeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String advice;
    /**
     * The counts are Strings, so no numeric range is enforced. A caller must parse them and handle
     * non-numeric or null text.
     */
    private String buycount;
    private String daycount;
    /**
     * The dosage and dosageunit fields are separate, and nothing keeps them consistent with each
     * other.
     */
    private String dosage;
    private String dosageunit;
    private String frequency;
    private String usage;

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return this.advice;
    }

    public void setBuycount(String buycount) {
        this.buycount = buycount;
    }

    public String getBuycount() {
        return this.buycount;
    }

    public void setDaycount(String daycount) {
        this.daycount = daycount;
    }

    public String getDaycount() {
        return this.daycount;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosage() {
        return this.dosage;
    }

    public void setDosageunit(String dosageunit) {
        this.dosageunit = dosageunit;
    }

    public String getDosageunit() {
        return this.dosageunit;
    }

    /**
     * Stored as given. This class defines no format for it.
     */
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFrequency() {
        return this.frequency;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return this.usage;
    }

}
