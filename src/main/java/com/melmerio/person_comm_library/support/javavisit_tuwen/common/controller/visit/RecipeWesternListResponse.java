/*
 * Wraps an array of RecipeWesternBean in a ControllerResponse; the setter keeps the caller's array
 * reference and the getter hands back that same array, which is null until set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.RecipeWesternBean;

public class RecipeWesternListResponse extends ControllerResponse {
    private RecipeWesternBean[] recipeWesternBeans;

    public void setRecipeWesternBeans(RecipeWesternBean[] recipeWesternBeans) {
        this.recipeWesternBeans = recipeWesternBeans;
    }

    public RecipeWesternBean[] getRecipeWesternBeans() {
        return recipeWesternBeans;
    }
}
