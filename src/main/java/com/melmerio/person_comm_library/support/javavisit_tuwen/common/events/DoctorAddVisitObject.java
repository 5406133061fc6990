/*
 * Wraps a single login-result bean in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.DoctorLoginResBean;

import java.io.Serializable;

public class DoctorAddVisitObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Serializing this object writes this bean too, so the bean must be Serializable or null.
     */
    private DoctorLoginResBean bean;

    public void setBean(DoctorLoginResBean bean) {
        this.bean = bean;
    }

    public DoctorLoginResBean getBean() {
        return bean;
    }

}
