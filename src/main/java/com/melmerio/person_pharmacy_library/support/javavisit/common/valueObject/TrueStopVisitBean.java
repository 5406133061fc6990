/*
 * Carries only the id of the application to stop; it is null until setApplyId is called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class TrueStopVisitBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //终止申请

    private String applyId;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return this.applyId;
    }

}
