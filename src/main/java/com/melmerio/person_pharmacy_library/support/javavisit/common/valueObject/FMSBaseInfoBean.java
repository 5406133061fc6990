/*
 * A serializable record of a client's basic state in a visit, covering identity, type, room, run
 * type, sex, start time and hospital, each set and read through plain accessors.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSBaseInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 医生或用户ID
     */
    private String clientID;
    /**
     * 医生或用户名
     */
    private String clientName;

    /**
     * 1为医生
     */
    private int clientType;

    /**
     * ROOMID
     */
    private String roomID;

    /**
     * 0 正常，1-强制退出，2-重连
     */
    private String runType;

    /**
     * 用户性别
     */
    private String sex;

    /**
     * 问诊开始时间
     */
    private long visitStartTime;

    /**
     * 基本药物 0 1
     */
    private int isCMM;

    /**
     * 医生就职医院
     */
    private String hosCName;

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getClientID() {
        return this.clientID;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName() {
        return this.clientName;
    }

    /**
     * 1 means doctor, as the field comment says. Other values are stored unchanged, and an unset
     * bean reads 0.
     */
    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getClientType() {
        return this.clientType;
    }

    /**
     * roomID is a String here, while ConsultVisitBean holds roomId as an int.
     */
    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getRoomID() {
        return this.roomID;
    }

    /**
     * runType is a String even though its comment gives numeric codes ("0" normal, "1" forced
     * exit, "2" reconnect), so it must be compared as text, for example "2".equals(getRunType()).
     */
    public void setRunType(String runType) {
        this.runType = runType;
    }

    public String getRunType() {
        return this.runType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return this.sex;
    }

    /**
     * visitStartTime is a long that reads 0 when unset; this class does not fix its unit.
     */
    public void setVisitStartTime(long visitStartTime) {
        this.visitStartTime = visitStartTime;
    }

    public long getVisitStartTime() {
        return this.visitStartTime;
    }

    public void setIsCMM(int isCMM) {
        this.isCMM = isCMM;
    }

    public int getIsCMM() {
        return this.isCMM;
    }

    public void setHosCName(String hosCName) {
        this.hosCName = hosCName;
    }

    public String getHosCName() {
        return this.hosCName;
    }
}
