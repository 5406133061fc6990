/*
 * Returns the code and long date of a saved herbal recipe on top of ControllerResponse; recipeCode
 * is null and recipeDate is 0 until their setters are called.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class SaveRecipeHerbsResponse extends ControllerResponse {
    private String recipeCode;
    private long recipeDate;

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
}
