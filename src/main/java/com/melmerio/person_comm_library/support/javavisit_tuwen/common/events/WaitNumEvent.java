/*
 * Serializable event carrying one wait number as an int; it reads 0 until setWaitNum is called and
 * is stored without range checks.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：等待号码事件
 */
public class WaitNumEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    private int waitNum; //等待号码

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }

    public int getWaitNum() {
        return waitNum;
    }
}
