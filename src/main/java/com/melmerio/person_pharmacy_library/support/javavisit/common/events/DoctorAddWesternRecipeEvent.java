/*
 * Serializable event that pairs one western recipe header with its array of drug entries. toString
 * prints both, including each drug entry in the array. The accessors store and return references
 * directly, so sender and receiver share the same objects.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternDrugListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternRecipeBean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 添加西药处方通知
 *
 */
public class DoctorAddWesternRecipeEvent implements Serializable {
    /**
     * Fixed at 1 so the serialized form keeps the same version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 封装处方信息
     */
    private FMSWesternRecipeBean recipeInfo;

    /**
     * 封装处方的药详细信息
     */
    private FMSWesternDrugListBean[] westernDrugs;

    /**
     * Overridden so that logging shows the recipe and the drug contents.
     */
    @Override
    public String toString() {
        // Arrays.toString lists each element instead of the array's identity text, and prints
        // "null" when the array is unset.
        return "DoctorAddWesternRecipeEvent{" +
                "recipeInfo=" + recipeInfo +
                ", westernDrugs=" + Arrays.toString(westernDrugs) +
                '}';
    }

    /**
     * @param recipeInfo the recipeInfo to set
     */
    public void setRecipeInfo(FMSWesternRecipeBean recipeInfo) {
        // Stores the reference as given; null is accepted.
        this.recipeInfo = recipeInfo;
    }

    /**
     * @return the recipeInfo
     */
    public FMSWesternRecipeBean getRecipeInfo() {
        // Returns null until the setter has run.
        return recipeInfo;
    }

    /**
     * @param westernDrugs the westernDrugs to set
     */
    public void setWesternDrugs(FMSWesternDrugListBean[] westernDrugs) {
        // The array is kept without copying, so element changes the caller makes later also change
        // this event.
        this.westernDrugs = westernDrugs;
    }

    /**
     * @return the westernDrugs
     */
    public FMSWesternDrugListBean[] getWesternDrugs() {
        // Hands back the same array it holds, so a caller editing elements edits this event too.
        return westernDrugs;
    }

}
