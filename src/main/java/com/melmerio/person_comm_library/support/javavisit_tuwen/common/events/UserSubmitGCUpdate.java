/*
 * Serializable event wrapping one application form bean.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.ApplyGCFormBean;

import java.io.Serializable;

/**
 * 描述：申请医学会诊事件
 */
public class UserSubmitGCUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stored by reference as given; serializing the event needs ApplyGCFormBean to be
     * Serializable, else ObjectOutputStream throws NotSerializableException.
     */
    private ApplyGCFormBean applyGCFormBean;//申请表单

    public void setApplyGCFormBean(ApplyGCFormBean applyGCFormBean) {
        this.applyGCFormBean = applyGCFormBean;
    }

    public ApplyGCFormBean getApplyGCFormBean() {
        return applyGCFormBean;
    }
}
