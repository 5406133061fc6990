/*
 * Pairs a recipe code with an integer agree value in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DealWithRecipeUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * An int rather than a boolean, so any value is accepted; an unset value reads as 0.
     */
    private int agree;
    private String recipeCode;

    public void setAgree(int agree) {
        this.agree = agree;
    }

    public int getAgree() {
        return agree;
    }

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }
}
