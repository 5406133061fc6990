/*
 * Carries herbal drug recipe entries as an array in a controller response; the field keeps the
 * caller's array reference unchanged, and reading it before it is set yields null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.HerbsDrugRecipeBean;

public class HerbsDrugRecipeResponse extends ControllerResponse {


    private HerbsDrugRecipeBean[] herbsDrugRecipeBeans;

    public void setHerbsDrugRecipeBeans(HerbsDrugRecipeBean[] herbsDrugRecipeBeans) {
        this.herbsDrugRecipeBeans = herbsDrugRecipeBeans;
    }

    public HerbsDrugRecipeBean[] getHerbsDrugRecipeBeans() {
        return herbsDrugRecipeBeans;
    }


}
