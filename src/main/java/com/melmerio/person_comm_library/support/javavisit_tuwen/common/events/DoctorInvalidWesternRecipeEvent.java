/*
 * Holds a doctor ID and recipe data as strings; unlike DoctorAddWesternRecipeEvent, which has the
 * same two fields, it implements Serializable.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorInvalidWesternRecipeEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    private String doctorID;
    /**
     * Opaque text: this class never parses it.
     */
    private String recipeData;

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getDoctorID() {
        return doctorID;
    }

    public void setRecipeData(String recipeData) {
        this.recipeData = recipeData;
    }

    public String getRecipeData() {
        return recipeData;
    }
}
