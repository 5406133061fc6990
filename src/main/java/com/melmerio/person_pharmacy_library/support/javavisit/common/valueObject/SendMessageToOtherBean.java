/*
 * Carries one message meant for another party, with its text, time, type and operation code, all
 * as strings set and read independently.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class SendMessageToOtherBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //发送消息给其他人

    private String msg;

    /**
     * Time and type are free text; this bean does not check the time's format or limit the type to
     * any set of values.
     */
    private String msgTime;

    private String msgType;

    /**
     * This bean passes the operation code through untouched and gives it no meaning.
     */
    private String operationCode;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getMsgTime() {
        return this.msgTime;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getOperationCode() {
        return this.operationCode;
    }

}
