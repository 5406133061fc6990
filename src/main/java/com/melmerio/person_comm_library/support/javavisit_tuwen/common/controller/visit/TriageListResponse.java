/*
 * Wraps an array of TriageInfoBean in a ControllerResponse. The array reference is kept as given,
 * so it is null until set and shares later edits with the caller.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.TriageInfoBean;

public class TriageListResponse extends ControllerResponse {
    private TriageInfoBean[] triageInfoBeans;

    public void setTriageInfoBeans(TriageInfoBean[] triageInfoBeans) {
        this.triageInfoBeans = triageInfoBeans;
    }

    public TriageInfoBean[] getTriageInfoBeans() {
        return triageInfoBeans;
    }
}
