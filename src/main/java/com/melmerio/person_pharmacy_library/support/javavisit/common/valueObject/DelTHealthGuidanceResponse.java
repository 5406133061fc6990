/*
 * A ControllerResponse reply returning a single template code, which stays null until
 * setTemplateCode is called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import com.melmerio.core.request.socket.ControllerResponse;

public class DelTHealthGuidanceResponse extends ControllerResponse{
    private String templateCode;

    public void setTemplateCode(String templateCode){
        this.templateCode = templateCode;
    }

    public String getTemplateCode(){
        return this.templateCode;
    }
}
