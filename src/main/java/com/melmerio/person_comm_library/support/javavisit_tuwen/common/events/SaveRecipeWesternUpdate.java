/*
 * Serializable event pairing a Western recipe bean with its array of Western drug beans, shaped
 * like the herbs event but with different bean types. Serializing needs both bean types to be
 * Serializable.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean;
import com.melmerio.person_comm_library.model.valueObject.WesternRecipeBean;

import java.io.Serializable;

/**
 * 描述：保存西药处方事件
 */
public class SaveRecipeWesternUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private WesternRecipeBean recipeInfo;
    private WesternDrugListBean[] westernDrugs;

    public void setRecipeInfo(WesternRecipeBean recipeInfo) {
        this.recipeInfo = recipeInfo;
    }

    public WesternRecipeBean getRecipeInfo() {
        return recipeInfo;
    }

    /**
     * Stores the given array reference, not a copy.
     */
    public void setWesternDrugs(WesternDrugListBean[] westernDrugs) {
        this.westernDrugs = westernDrugs;
    }

    public WesternDrugListBean[] getWesternDrugs() {
        return westernDrugs;
    }
}
