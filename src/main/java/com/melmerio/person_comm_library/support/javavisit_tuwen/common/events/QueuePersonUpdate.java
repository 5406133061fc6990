/*
 * Serializable event pairing a person's brief info with an integer update type; serializing
 * succeeds only if SimplePersonInfoBean is itself Serializable.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;

import java.io.Serializable;

/**
 * 描述：用户事件
 */
public class QueuePersonUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private SimplePersonInfoBean personInfo; //参数
    /**
     * A primitive int, so it reads 0 until setUpdateType is called.
     */
    private int updateType;  //类型

    public void setPersonInfo(SimplePersonInfoBean personInfo) {
        this.personInfo = personInfo;
    }
    
    public SimplePersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public int getUpdateType() {
        return updateType;
    }
}
