/*
 * Carries the data returned on a reconnection, on top of what ControllerResponse holds: a
 * reconnect-info bean, the current patient, the doctor's details and the doctor's list of waiting
 * patients. Each field has its own setter and getter with no checks, and any field never set stays
 * null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSReconnectInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

public class UserReconnectionResponse extends ControllerResponse {
    private FMSReconnectInfoBean bean;
    // 当前病人
    private FMSUserBean currrPerson;
    // 医生信息
    private FMSDoctorBean fmsDoctorBean;
    // 当前医生待接病人列表
    private FMSUserBean[] waitPersons;

    public void setBean(FMSReconnectInfoBean bean) {
        this.bean = bean;
    }

    public FMSReconnectInfoBean getBean() {
        return this.bean;
    }

    public void setCurrrPerson(FMSUserBean currrPerson) {
        this.currrPerson = currrPerson;
    }

    public FMSUserBean getCurrrPerson() {
        return this.currrPerson;
    }

    public void setFmsDoctorBean(FMSDoctorBean fmsDoctorBean) {
        this.fmsDoctorBean = fmsDoctorBean;
    }

    public FMSDoctorBean getFmsDoctorBean() {
        return this.fmsDoctorBean;
    }

    /**
     * The array reference is stored as given, not copied, so later changes to the caller's array
     * show through getWaitPersons. An empty array and null are both kept as they are.
     */
    public void setWaitPersons(FMSUserBean[] waitPersons) {
        this.waitPersons = waitPersons;
    }

    public FMSUserBean[] getWaitPersons() {
        return this.waitPersons;
    }

}
