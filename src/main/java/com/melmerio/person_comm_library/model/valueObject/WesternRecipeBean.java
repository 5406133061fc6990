/*
 * Holds one prescription record as a serializable value object: up to three diagnosis code and
 * name pairs, the prescription's code and name, a date kept as a long and a price kept as text.
 * Each field is read and written only through its plain getter and setter, with no checks, so any
 * value, null included, is stored exactly as given.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class WesternRecipeBean implements Serializable {

    /**
     * Declared explicitly so the serialization runtime uses this value rather than computing one
     * from the class's members.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The three diagnosis slots are independent: nothing ties code N to name N, or requires slot 1
     * to be filled before slot 2 or 3.
     */
    private String diagnoseCode;
    private String diagnoseCode2;
    private String diagnoseCode3;
    private String diagnoseName;
    private String diagnoseName2;
    private String diagnoseName3;
    private String recipeCode;
    private String recipeName;
    /**
     * Primitive, so an unset date reads back as 0, not null; this class does not fix what unit the
     * number is in.
     */
    private long recipeDate;
    /**
     * Kept as a String, so no arithmetic, rounding or currency handling happens here.
     */
    private String recipePrice;

    public void setDiagnoseCode(String diagnoseCode){
        this.diagnoseCode = diagnoseCode;
    }
    public String getDiagnoseCode(){
        return diagnoseCode;
    }
    public void setDiagnoseCode2(String diagnoseCode2){
        this.diagnoseCode2 = diagnoseCode2;
    }
    public String getDiagnoseCode2(){
        return diagnoseCode2;
    }
    public void setDiagnoseCode3(String diagnoseCode3){
        this.diagnoseCode3 = diagnoseCode3;
    }
    public String getDiagnoseCode3(){
        return diagnoseCode3;
    }
    public void setDiagnoseName(String diagnoseName){
        this.diagnoseName = diagnoseName;
    }
    public String getDiagnoseName(){
        return diagnoseName;
    }
    public void setDiagnoseName2(String diagnoseName2){
        this.diagnoseName2 = diagnoseName2;
    }
    public String getDiagnoseName2(){
        return diagnoseName2;
    }
    public void setDiagnoseName3(String diagnoseName3){
        this.diagnoseName3 = diagnoseName3;
    }
    public String getDiagnoseName3(){
        return diagnoseName3;
    }
    public void setRecipeCode(String recipeCode){
        this.recipeCode = recipeCode;
    }
    public String getRecipeCode(){
        return recipeCode;
    }
    public void setRecipeDate(long recipeDate){
        this.recipeDate = recipeDate;
    }
    public long getRecipeDate(){
        return recipeDate;
    }
    public void setRecipeName(String recipeName){
        this.recipeName = recipeName;
    }
    public String getRecipeName(){
        return recipeName;
    }
    public void setRecipePrice(String recipePrice){
        this.recipePrice = recipePrice;
    }
    public String getRecipePrice(){
        return recipePrice;
    }
}
