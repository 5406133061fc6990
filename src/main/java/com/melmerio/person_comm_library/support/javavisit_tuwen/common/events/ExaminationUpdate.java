/*
 * Wraps one examination bean in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.ExaminationBean;

import java.io.Serializable;

public class ExaminationUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Serializing this object writes the bean too, so the bean must be Serializable or null.
     */
    private ExaminationBean info;

    public void setInfo(ExaminationBean info) {
        this.info = info;
    }

    public ExaminationBean getInfo() {
        return info;
    }
}
