/*
 * Serializable event that carries one DelTreatmentInfoBean describing the deleted treatment
 * information, set and read through a single accessor pair.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DelTreatmentInfoBean;

import java.io.Serializable;

/**
 * 赤脚医生删除治疗信息通知
 *
 */
public class DelTreatmentInfoEvent implements Serializable {
    /**
     * Fixed at 1 so the serialized form keeps the same version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 删除的治疗信息
     */
    private DelTreatmentInfoBean delTreatmentInfoBean;

    /**
     * @param delTreatmentInfoBean the delTreatmentInfoBean to set
     */
    public void setDelTreatmentInfoBean(DelTreatmentInfoBean delTreatmentInfoBean) {
        // Keeps the caller's bean reference without copying it; passing null clears the payload.
        this.delTreatmentInfoBean = delTreatmentInfoBean;
    }

    /**
     * @return the delTreatmentInfoBean
     */
    public DelTreatmentInfoBean getDelTreatmentInfoBean() {
        // Returns the stored reference, or null if the setter has not run.
        return delTreatmentInfoBean;
    }
}
