/*
 * Holds the template code of a saved western recipe template in a ControllerResponse, stored and
 * returned as given, or null if never set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class SaveTemplateRecipeWesternResponse extends ControllerResponse {
    private String templateCode;

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }
}
