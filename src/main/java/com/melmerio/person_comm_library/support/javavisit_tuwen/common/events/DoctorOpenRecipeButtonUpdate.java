/*
 * Holds one Boolean recipe type in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorOpenRecipeButtonUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private Boolean recipeType;


    public void setRecipeType(Boolean recipeType) {
        this.recipeType = recipeType;
    }

    /**
     * Returns null when never set; unboxing that null into a boolean throws NullPointerException.
     */
    public Boolean isRecipeType() {
        return recipeType;
    }


}
