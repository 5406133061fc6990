/*
 * Carries one template code for a health guidance template reply; the setter stores it as is and
 * the getter returns it unchanged.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class TemplateHealthGuidanceResponse extends ControllerResponse {
    private String templateCode;

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }
}
