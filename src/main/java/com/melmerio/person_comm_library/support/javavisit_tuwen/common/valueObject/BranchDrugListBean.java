/*
 * Groups a branch name, a code and name string pair, and two arrays of drug beans, each set and
 * read through a plain accessor that stores or returns the value unchanged. The arrays are kept by
 * reference, so a caller that edits an array after setting it changes what later readers see.
 * Nothing here links an element of one array to an element of the other; any pairing by index is
 * left to callers.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class BranchDrugListBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String branchName;
    private String icdCode;
    private String icdName;
    /**
     * Unset arrays stay null rather than empty, so readers must check for null before taking a
     * length or looping.
     */
    private DrugDefaultAttributeBean[] drugDefaultAttributeBeans;
    private WesternDrugBean[] westernDrugBeans;

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setDrugDefaultAttributeBeans(DrugDefaultAttributeBean[] drugDefaultAttributeBeans) {
        this.drugDefaultAttributeBeans = drugDefaultAttributeBeans;
    }

    public DrugDefaultAttributeBean[] getDrugDefaultAttributeBeans() {
        return drugDefaultAttributeBeans;
    }

    public void setWesternDrugBeans(WesternDrugBean[] westernDrugBeans) {
        this.westernDrugBeans = westernDrugBeans;
    }

    public WesternDrugBean[] getWesternDrugBeans() {
        return westernDrugBeans;
    }
}
