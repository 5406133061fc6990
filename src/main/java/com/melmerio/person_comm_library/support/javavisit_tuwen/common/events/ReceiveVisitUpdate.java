/*
 * Serializable event bundling the data of one received visit: an apply id, doctor and person
 * beans, two publish path codes, a room id, a time and a vId. Every field is a plain mutable
 * property with no checks; strings and beans start null, numbers start at 0. Serializing needs
 * SimpleDoctorBean and PersonInfoBean to be Serializable, or ObjectOutputStream throws
 * NotSerializableException.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.PersonInfoBean;
import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;

import java.io.Serializable;

/**
 * 描述：接收问诊事件
 */
public class ReceiveVisitUpdate implements Serializable {
    /**
     * Fixed at 1L, so adding or removing fields keeps older serialized forms readable, with fields
     * missing from the stream left at their defaults.
     */
    private static final long serialVersionUID = 1L;
    private String applyId;
    private SimpleDoctorBean doctorInfo;
    private String doctorPublishPathCode;
    private PersonInfoBean personInfo;
    private int roomId;
    /**
     * Kept as a long, unlike the int roomId and vId; the code fixes no unit or epoch for it.
     */
    private long time;
    private String userPublishPathCode;
    private int vId;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setDoctorInfo(SimpleDoctorBean doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public SimpleDoctorBean getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorPublishPathCode(String doctorPublishPathCode) {
        this.doctorPublishPathCode = doctorPublishPathCode;
    }

    public String getDoctorPublishPathCode() {
        return doctorPublishPathCode;
    }

    public void setPersonInfo(PersonInfoBean personInfo) {
        this.personInfo = personInfo;
    }

    public PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setUserPublishPathCode(String userPublishPathCode) {
        this.userPublishPathCode = userPublishPathCode;
    }

    public String getUserPublishPathCode() {
        return userPublishPathCode;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }

    public int getvId() {
        return vId;
    }
}
