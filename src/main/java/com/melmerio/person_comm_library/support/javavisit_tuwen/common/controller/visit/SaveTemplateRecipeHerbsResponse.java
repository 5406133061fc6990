/*
 * Holds the template code returned when an herbal recipe template is saved; the String is null
 * until setTemplateCode is called.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class SaveTemplateRecipeHerbsResponse extends ControllerResponse {
    private String templateCode;

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }
}
