/*
 * Carries one recipe code string in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class InvalidRecipeHerbsUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; no format check is made.
     */
    private String recipeCode;

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }

}
