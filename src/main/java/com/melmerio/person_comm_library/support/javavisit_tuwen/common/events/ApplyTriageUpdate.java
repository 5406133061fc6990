/*
 * Bundles a triage application message, a doctor bean, a person bean and a timestamp into one
 * serializable object; the fields are independent, can be set in any order, and are read back
 * exactly as stored.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;
import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;

import java.io.Serializable;

public class ApplyTriageUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private String applyMsg;
    private SimpleDoctorBean doctorInfo;
    /**
     * Defaults to 0 until setMsgTime is called; the code fixes no unit or range, so the sender and
     * the reader must agree on one.
     */
    private long msgTime;
    private SimplePersonInfoBean personInfo;

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setDoctorInfo(SimpleDoctorBean doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public SimpleDoctorBean getDoctorInfo() {
        return doctorInfo;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setPersonInfo(SimplePersonInfoBean personInfo) {
        this.personInfo = personInfo;
    }

    public SimplePersonInfoBean getPersonInfo() {
        return personInfo;
    }


}
