/*
 * Wraps an array of symptom items in a controller response; the setter keeps whatever array
 * reference it receives, and the getter returns that array, or null if it was never set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.SymptomItemBean;

/**
 * 症状项相关信息
 */
public class SymptomItemResponse extends ControllerResponse {
    private SymptomItemBean[] symptomItemBeans;

    /**
     * 症状项集合
     */
    public void setSymptomItemBeans(SymptomItemBean[] symptomItemBeans) {
        this.symptomItemBeans = symptomItemBeans;
    }
    public SymptomItemBean[] getSymptomItemBeans() {
        return symptomItemBeans;
    }
}
