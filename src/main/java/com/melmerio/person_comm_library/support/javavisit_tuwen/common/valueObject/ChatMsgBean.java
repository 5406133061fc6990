/*
 * Carries one message's sender strings, its text, two int codes and a long time, each through a
 * setter and getter pair that stores the value as given.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class ChatMsgBean implements Serializable{


    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    private String clientName;
    /**
     * clientType and msgType are bare ints with no constants or checks here, so their meanings
     * live with the code that sets them; unset, each reads 0.
     */
    private int clientType;
    private String doctorId;
    private String msg;
    /**
     * A long with no unit fixed here; it reads 0 when unset.
     */
    private long msgTime;
    private int msgType;

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getClientType() {
        return clientType;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }
}
