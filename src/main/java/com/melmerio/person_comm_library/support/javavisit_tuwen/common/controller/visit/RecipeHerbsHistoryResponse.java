/*
 * Wraps an array of RecipeHerbsHistoryBean in a ControllerResponse. The array is stored and
 * returned by reference with no copying, so it stays null until the setter runs.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.RecipeHerbsHistoryBean;

public class RecipeHerbsHistoryResponse extends ControllerResponse {
    private RecipeHerbsHistoryBean[] recipeHerbsHistoryBeans;

    public void setRecipeHerbsHistoryBeans(RecipeHerbsHistoryBean[] recipeHerbsHistoryBeans) {
        this.recipeHerbsHistoryBeans = recipeHerbsHistoryBeans;
    }

    public RecipeHerbsHistoryBean[] getRecipeHerbsHistoryBeans() {
        return recipeHerbsHistoryBeans;
    }
}
