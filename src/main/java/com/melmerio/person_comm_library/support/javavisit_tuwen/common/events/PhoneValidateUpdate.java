/*
 * Serializable event carrying one phone number as a String; no format check is made, so any string
 * or null is stored as given.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：验证手机号事件
 */
public class PhoneValidateUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phoneNum; //验证的手机号

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
