/*
 * Serializable event carrying the phone number for a new verification code request; the number is
 * stored as given, with no format check.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：重新获取手机注册码事件
 */
public class RequestPhoneNumVerifyUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private String phoneNum; //获取的手机号码

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
