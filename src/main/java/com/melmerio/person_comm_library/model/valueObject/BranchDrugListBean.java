/*
 * Mutable serializable holder that groups a branchName, an icdCode and icdName pair, and two
 * arrays of drug beans. Values go in through the setters and come out of the getters unchanged,
 * with no checks.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 门诊处方推荐药品子实体
 */

public class BranchDrugListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String branchName;
    private String icdCode;
    private String icdName;
    /**
     * Null until set. Nothing links the length or order of this array to the next one.
     */
    private DrugDefaultAttributeBean[] drugDefaultAttributeBeans;
    private WesternDrugBean[] westernDrugBeans;

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchName() {
        return this.branchName;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public String getIcdCode() {
        return this.icdCode;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getIcdName() {
        return this.icdName;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through this bean.
     */
    public void setDrugDefaultAttributeBeans(DrugDefaultAttributeBean[] drugDefaultAttributeBeans) {
        this.drugDefaultAttributeBeans = drugDefaultAttributeBeans;
    }

    public DrugDefaultAttributeBean[] getDrugDefaultAttributeBeans() {
        return this.drugDefaultAttributeBeans;
    }

    public void setWesternDrugBeans(WesternDrugBean[] westernDrugBeans) {
        this.westernDrugBeans = westernDrugBeans;
    }

    public WesternDrugBean[] getWesternDrugBeans() {
        return this.westernDrugBeans;
    }

}
