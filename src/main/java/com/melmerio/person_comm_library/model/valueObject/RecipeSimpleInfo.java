/*
 * Summarises one prescription as a code, a doctorId, a long recipeDate and a String type, in a
 * serializable JavaBean with get/set pairs.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/*********
 * 门诊病历
  */
public class RecipeSimpleInfo implements Serializable{

    private static final long serialVersionUID = 1L;
    private String code;
    private String doctorId;
    private long recipeDate;
    /**
     * type is free text; no fixed set of values is enforced, so comparisons must match the exact
     * string.
     */
    private String type;

    public RecipeSimpleInfo() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setRecipeDate(long recipeDate) {
        this.recipeDate = recipeDate;
    }

    public long getRecipeDate() {
        return recipeDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
