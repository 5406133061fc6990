/*
 * Carries five strings describing an assist-recipe application in a serializable object; each is
 * set and read independently, and none is parsed or validated here.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorApplyAssistRecipeEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stored as a String, so its format is whatever the sender supplies.
     */
    private String applyTime;
    private String assistInfo;
    /**
     * A single string, not a list type; any structure inside it is left to the sender and the
     * reader.
     */
    private String drugList;
    private String personInfo;
    private String recipeCode;

    public void  setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyTime() {
        return applyTime;
    }


     public void  setAssistInfo(String assistInfo) {
        this.assistInfo = assistInfo;
    }

    public String getAssistInfo() {
        return assistInfo;
    }


    public void  setDrugList(String drugList) {
        this.drugList = drugList;
    }

    public String getDrugList() {
        return drugList;
    }


    public void  setPersonInfo(String personInfo) {
        this.personInfo = personInfo;
    }

    public String getPersonInfo() {
        return personInfo;
    }


    public void  setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }


}
