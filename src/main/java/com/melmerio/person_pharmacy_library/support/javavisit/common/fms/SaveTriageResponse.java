/*
 * Carries the new application number produced by saving a triage diagnosis, as one String field
 * with a setter and getter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 分诊诊断请求返回类
 */
public class SaveTriageResponse extends ControllerResponse {
    /**
     * 新的申请编号
     */
    private String newApplyId;

    public void setNewApplyId(String newApplyId) {
        this.newApplyId = newApplyId;
    }

    public String getNewApplyId() {
        return newApplyId;
    }
}
