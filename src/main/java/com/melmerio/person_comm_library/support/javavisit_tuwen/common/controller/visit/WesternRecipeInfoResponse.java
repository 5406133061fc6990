/*
 * Wraps an array of RecipeDrugWesternBean in a ControllerResponse. The setter stores the array
 * reference without copying, so it stays null until set and the caller's later changes show
 * through the getter.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.RecipeDrugWesternBean;

public class WesternRecipeInfoResponse extends ControllerResponse {
    private RecipeDrugWesternBean[] recipeDrugWesternBeans;

    public void setRecipeDrugWesternBeans(RecipeDrugWesternBean[] recipeDrugWesternBeans) {
        this.recipeDrugWesternBeans = recipeDrugWesternBeans;
    }

    public RecipeDrugWesternBean[] getRecipeDrugWesternBeans() {
        return recipeDrugWesternBeans;
    }
}
