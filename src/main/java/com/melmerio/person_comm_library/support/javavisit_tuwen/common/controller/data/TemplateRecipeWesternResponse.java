/*
 * Returns Western-medicine recipe templates as an array inside a controller response; the getter
 * yields exactly the array reference given to the setter, or null when nothing was set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeWesternBean;

public class TemplateRecipeWesternResponse extends ControllerResponse {
    private TemplateRecipeWesternBean[] templateRecipeWesternBeans;

    public void setTemplateRecipeWesternBeans(TemplateRecipeWesternBean[] templateRecipeWesternBeans) {
        this.templateRecipeWesternBeans = templateRecipeWesternBeans;
    }

    public TemplateRecipeWesternBean[] getTemplateRecipeWesternBeans() {
        return templateRecipeWesternBeans;
    }
}
