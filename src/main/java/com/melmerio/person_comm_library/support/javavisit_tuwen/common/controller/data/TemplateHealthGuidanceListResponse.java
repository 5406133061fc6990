/*
 * Carries health-guidance template entries as an array in a controller response; the setter stores
 * the caller's array reference and the getter returns it unchanged, or null if it was never set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.TemplateHealthBean;

public class TemplateHealthGuidanceListResponse extends ControllerResponse {
    private TemplateHealthBean[] templateHealthBeans;

    public void setTemplateHealthBeans(TemplateHealthBean[] templateHealthBeans) {
        this.templateHealthBeans = templateHealthBeans;
    }

    public TemplateHealthBean[] getTemplateHealthBeans() {
        return templateHealthBeans;
    }
}
