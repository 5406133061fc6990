/*
 * Holds a doctor ID and recipe data as strings, both null until set; with no Serializable
 * interface, Java serialization of an instance throws NotSerializableException.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

public class DoctorAddWesternRecipeEvent {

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
