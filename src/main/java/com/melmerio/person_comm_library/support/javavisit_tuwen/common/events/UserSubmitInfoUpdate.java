/*
 * Serializable event carrying one person-modification bean to submit.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.PersonModifyBean;

import java.io.Serializable;

/**
 * 描述：提交用户修改信息事件
 */
public class UserSubmitInfoUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until setPersonModifyBean runs; serializing needs PersonModifyBean to be Serializable,
     * or writing the event throws NotSerializableException.
     */
    private PersonModifyBean personModifyBean;//修改信息实体

    public void setPersonModifyBean(PersonModifyBean personModifyBean) {
        this.personModifyBean = personModifyBean;
    }

    public PersonModifyBean getPersonModifyBean() {
        return personModifyBean;
    }
}
