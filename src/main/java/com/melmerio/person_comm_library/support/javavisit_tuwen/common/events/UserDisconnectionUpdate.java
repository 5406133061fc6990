/*
 * Serializable event pairing a disconnected person's brief info with a wait time.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;

import java.io.Serializable;

/**
 * 描述：断开链接事件
 */
public class UserDisconnectionUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private SimplePersonInfoBean personInfo; //个人信息
    /**
     * An int with no unit fixed by the code; it reads 0 until setWaitTime is called, and negative
     * values are accepted as given.
     */
    private int waitTime;//等待时间

    public void setPersonInfo(SimplePersonInfoBean personInfo) {
        this.personInfo = personInfo;
    }

    public SimplePersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public int getWaitTime() {
        return waitTime;
    }
}
