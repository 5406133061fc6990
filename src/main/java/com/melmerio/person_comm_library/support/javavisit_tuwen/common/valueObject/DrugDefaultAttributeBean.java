/*
 * Holds seven strings named for drug defaults, covering advice, two counts, dosage and its unit,
 * frequency and usage, each set and read unchanged.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class DrugDefaultAttributeBean implements Serializable {

    /**
     * Fixed, so Java serialization matches on this constant rather than a hash of the fields;
     * adding a field keeps older streams readable with that field left null.
     */
    private static final long serialVersionUID = 1L;
    private String advice;
    /**
     * buycount and daycount are strings, not numbers, so any arithmetic needs parsing first, and a
     * null or non-numeric value fails only at that parse.
     */
    private String buycount;
    private String daycount;
    private String dosage;
    private String dosageunit;
    private String frequency;
    private String usage;

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return advice;
    }

    public void setBuycount(String buycount) {
        this.buycount = buycount;
    }

    public String getBuycount() {
        return buycount;
    }

    public void setDaycount(String daycount) {
        this.daycount = daycount;
    }

    public String getDaycount() {
        return daycount;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosageunit(String dosageunit) {
        this.dosageunit = dosageunit;
    }

    public String getDosageunit() {
        return dosageunit;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
