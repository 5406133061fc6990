/*
 * Wraps one login-result bean in a serializable object, with the same single field and accessors
 * as DoctorAddVisitObject.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.DoctorLoginResBean;

import java.io.Serializable;

public class DoctorAddVisitObjectEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setBean is called.
     */
    private DoctorLoginResBean bean;

    public void setBean(DoctorLoginResBean bean) {
        this.bean = bean;
    }

    public DoctorLoginResBean getBean() {
        return bean;
    }

}
