/*
 * Returns the health guidance strings after a save as one array field, stored by reference in
 * setGuidances and returned unchanged by getGuidances, or null if it was never set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 保存健康指导请求返回类
 */

public class SaveHealthGuidanceResponse extends ControllerResponse {

    /**
     * 保存成功后返回的健康指导内容
     */
    private String[] guidances;

    public void setGuidances(String[] guidances) {
        this.guidances = guidances;
    }

    public String[] getGuidances() {
        return guidances;
    }
}
