/*
 * Pairs a Western prescription header with its array of drug lines as one serializable bean for
 * submission.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSSubmitAuditWesternBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /* 西药处方Information Bean Value Object：recipeInfo**/
    private FMSWesternRecipeBean recipeInfo;
    /* 药品列表 Value Object：drugListJson**/
    private FMSWesternDrugListBean[] drugListJson;

    public void setRecipeInfo(FMSWesternRecipeBean recipeInfo) {
        this.recipeInfo = recipeInfo;
    }

    public FMSWesternRecipeBean getRecipeInfo() {
        return recipeInfo;
    }

    /**
     * Keeps the given array reference, so the bean and its caller share the same elements and any
     * later change by either is seen by both.
     */
    public void setDrugListJson(FMSWesternDrugListBean[] drugListJson) {
        this.drugListJson = drugListJson;
    }

    public FMSWesternDrugListBean[] getDrugListJson() {
        return drugListJson;
    }

}
