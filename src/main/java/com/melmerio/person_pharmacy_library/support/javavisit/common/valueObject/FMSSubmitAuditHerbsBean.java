/*
 * Bundles a herbal prescription header, a source code and an array of drug lines for submission as
 * one serializable bean.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSSubmitAuditHerbsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /* 处方Information Bean Value Object：recipeInfo**/
    private FMSRecipeInfoBean recipeInfo;
    /* 来源 Value Object：source**/
    private int source;
    /* 药品列表 Value Object：drugListJson**/
    private FMSDrugListBean[] drugListJson;


    public void setRecipeInfo(FMSRecipeInfoBean recipeInfo) {
        this.recipeInfo = recipeInfo;
    }

    public FMSRecipeInfoBean getRecipeInfo() {
        return recipeInfo;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array show through
     * getDrugListJson; a null array is kept as null.
     */
    public void setDrugListJson(FMSDrugListBean[] drugListJson) {
        this.drugListJson = drugListJson;
    }

    public FMSDrugListBean[] getDrugListJson() {
        return drugListJson;
    }

}
