/*
 * Carries the template code returned after saving a template health guidance entry, as a single
 * String with a plain setter and getter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 保存模板健康指导请求返回类
 */

public class SaveTHealthGuidanceResponse extends ControllerResponse {

    private String templateCode;

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }
}
