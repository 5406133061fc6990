/*
 * Serializable event holding a single recipe code; the field is mutable, is never checked, and
 * stays null until setRecipeCode runs.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：作废西药处方事件
 */
public class InvalidRecipeWesternUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recipeCode;//处方code

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }
}
