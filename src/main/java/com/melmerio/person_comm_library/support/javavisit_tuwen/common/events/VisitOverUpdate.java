/*
 * Serializable event marking the end of a visit by apply id, with integer reason and speak codes.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：问诊结束事件
 */
public class VisitOverUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private String applyId;//申请ID
    private int reason;//原因
    /**
     * Like reason, an int the code gives no meaning to; it reads 0 until setSpeak is called.
     */
    private int speak;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    public void setSpeak(int speak) {
        this.speak = speak;
    }

    public int getSpeak() {
        return speak;
    }
}
