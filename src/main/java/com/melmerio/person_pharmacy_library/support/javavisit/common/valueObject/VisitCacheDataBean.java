/*
 * Holds just the application id for the front-end cloud save of visit data; it stays null until
 * set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class VisitCacheDataBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //前端数据云保存

    private String applyId;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return this.applyId;
    }

}
