/*
 * Carries the result of saving a herbal prescription: the full herbal recipe bean and an int
 * prescription marker, each with a plain setter and getter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullHerbsRecipeBean;

/**
 * 保存中药信息
 */
public class SaveHerbsRecipeResponse extends ControllerResponse {
    /**
     * @param dayRecipe 处方标识
     * @param bean 中草药处方信息
     */
    private FullHerbsRecipeBean bean;

    /**
     * An int marker that reads 0 if it is never set; this class does not interpret its values.
     */
    private int dayRecipe;

    public void setBean(FullHerbsRecipeBean bean) {
        this.bean = bean;
    }

    public FullHerbsRecipeBean getBean() {
        return bean;
    }

    public void setDayRecipe(int dayRecipe) {
        this.dayRecipe = dayRecipe;
    }

    public int getDayRecipe() {
        return dayRecipe;
    }
}
