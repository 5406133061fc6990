/*
 * Returns herbal recipe templates as an array inside a controller response. The field holds the
 * array reference passed to the setter and is null until that call is made.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeHerbsBean;

public class TemplateRecipeHerbsResponse extends ControllerResponse {
    private TemplateRecipeHerbsBean[] templateRecipeHerbsBeans;

    public void setTemplateRecipeHerbsBeans(TemplateRecipeHerbsBean[] templateRecipeHerbsBeans) {
        this.templateRecipeHerbsBeans = templateRecipeHerbsBeans;
    }

    public TemplateRecipeHerbsBean[] getTemplateRecipeHerbsBeans() {
        return templateRecipeHerbsBeans;
    }
}
