/*
 * Mutable serializable chat message record holding sender fields, a timestamp, a numeric message
 * type, the message text and a link field. Its accessors only copy values in and out.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 聊天消息Bean
 */

public class ChatMsgBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int that defaults to 0 when unset.
     */
    private int clientType; //客户端类型
    private String doctorId;
    private String clientName;
    /**
     * A primitive long that defaults to 0. This class does not fix its unit.
     */
    private long msgTime;
    /**
     * Like clientType, a primitive int that reads 0 when never set. This class defines no allowed
     * values for it.
     */
    private int msgType;
    private String msg;
    private String app_goods_detail_url;// 商品详情跳转地址

    public String getApp_goods_detail_url() {
        return app_goods_detail_url;
    }

    public void setApp_goods_detail_url(String app_goods_detail_url) {
        this.app_goods_detail_url = app_goods_detail_url;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName() {
        return this.clientName;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getClientType() {
        return this.clientType;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorId() {
        return this.doctorId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getMsgTime() {
        return this.msgTime;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return this.msgType;
    }

}
