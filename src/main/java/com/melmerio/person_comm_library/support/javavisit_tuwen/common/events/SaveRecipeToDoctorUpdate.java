/*
 * Serializable event naming a saved recipe by code, with its time as a long and its type as an
 * int; nothing ties the three fields together or checks them.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：保存处方事件
 */
public class SaveRecipeToDoctorUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private String recipeCode;//处方code
    private long recipeDate;//处方时间
    /**
     * Reads 0 until set, just as recipeDate does.
     */
    private int recipeType;//处方类型

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }

    public void setRecipeDate(long recipeDate) {
        this.recipeDate = recipeDate;
    }

    public long getRecipeDate() {
        return recipeDate;
    }

    public void setRecipeType(int recipeType) {
        this.recipeType = recipeType;
    }

    public int getRecipeType() {
        return recipeType;
    }
}
