/*
 * Bundles a doctor login reply on top of ControllerResponse: a profile bean, a pass token, a room
 * id, a server time, and arrays of login result beans, leave strings and diagnosis templates.
 * Every member is a plain setter and getter pair, so values come back exactly as set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.DoctorInfoBean;
import com.melmerio.person_comm_library.model.valueObject.DoctorLoginResBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean;

public class DoctorLoginResponse extends ControllerResponse {
    private DoctorInfoBean doctorInfo;
    private String passToken;
    /**
     * Stays 0 until setRoomId runs, so an unset room cannot be told apart from a room whose id is
     * 0.
     */
    private int roomId;
    private long serverTime;
    /**
     * Object and array fields are null until set, and the arrays are kept without copying, so
     * later changes by the caller are visible through the getters.
     */
    private DoctorLoginResBean[] doctorLoginResBeans;
    private String[] leaveInfos;
    private TemplateDiagnoseBean[] templateDiagnoses;

    public void setDoctorInfo(DoctorInfoBean doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public DoctorInfoBean getDoctorInfo() {
        return doctorInfo;
    }

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }

    public String getPassToken() {
        return passToken;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setDoctorLoginResBeans(DoctorLoginResBean[] doctorLoginResBeans) {
        this.doctorLoginResBeans = doctorLoginResBeans;
    }

    public DoctorLoginResBean[] getDoctorLoginResBeans() {
        return doctorLoginResBeans;
    }

    public void setLeaveInfos(String[] leaveInfos) {
        this.leaveInfos = leaveInfos;
    }

    public String[] getLeaveInfos() {
        return leaveInfos;
    }

    public void setTemplateDiagnoses(TemplateDiagnoseBean[] templateDiagnoses) {
        this.templateDiagnoses = templateDiagnoses;
    }

    public TemplateDiagnoseBean[] getTemplateDiagnoses() {
        return templateDiagnoses;
    }
}
