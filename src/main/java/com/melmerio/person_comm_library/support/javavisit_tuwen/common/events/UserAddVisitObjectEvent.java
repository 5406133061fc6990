/*
 * Serializable event carrying one login response bean; serialization succeeds only if
 * UserLoginResBean is Serializable too, and the bean stays null until set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.UserLoginResBean;

import java.io.Serializable;

public class UserAddVisitObjectEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    private UserLoginResBean bean;

    public void setBean(UserLoginResBean bean) {
        this.bean = bean;
    }

    public UserLoginResBean getBean() {
        return bean;
    }
}
