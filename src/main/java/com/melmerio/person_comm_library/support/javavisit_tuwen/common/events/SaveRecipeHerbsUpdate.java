/*
 * Serializable event pairing recipe header info with the array of drugs saved under it; both are
 * set and read independently, so either may be null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.DrugListBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeInfoBean;

import java.io.Serializable;

/**
 * 描述：保存中药处方事件
 */
public class SaveRecipeHerbsUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private RecipeInfoBean recipeInfo;
    private DrugListBean[] drugs;

    public void setRecipeInfo(RecipeInfoBean recipeInfo) {
        this.recipeInfo = recipeInfo;
    }

    public RecipeInfoBean getRecipeInfo() {
        return recipeInfo;
    }

    /**
     * Keeps the caller's array itself rather than a copy.
     */
    public void setDrugs(DrugListBean[] drugs) {
        this.drugs = drugs;
    }

    public DrugListBean[] getDrugs() {
        return drugs;
    }
}
