/*
 * Holds a doctor ID and recipe data as two strings, both null until set; it does not implement
 * Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

public class DoctorAddHerbsRecipeEvent {

    private String doctorID;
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
