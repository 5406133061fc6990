/*
 * Carries the treatment info identifier produced by a save, held as a String and passed through
 * setTreatmentId and getTreatmentId without change.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 保存治疗信息请求返回类
 */

public class SaveTreatmentInfoResponse extends ControllerResponse {

    /**
     * @param treatmentId 治疗信息编号
     */
    private String treatmentId;

    public void setTreatmentId(String treatmentId) {
        this.treatmentId = treatmentId;
    }

    public String getTreatmentId() {
        return treatmentId;
    }
}
