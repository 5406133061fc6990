/*
 * Pairs one doctor bean with an array of person beans in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;
import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;

import java.io.Serializable;

public class DoctorAcceptTriageUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    private SimpleDoctorBean doctorInfo;
    /**
     * The array is kept by reference, so edits made to it after setPersonList show through
     * getPersonList; it is null until set, which differs from an empty array.
     */
    private SimplePersonInfoBean[] personList;

    public void setDoctorInfo(SimpleDoctorBean doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public SimpleDoctorBean getDoctorInfo() {
        return doctorInfo;
    }

    public void setPersonList(SimplePersonInfoBean[] personList) {
        this.personList = personList;
    }

    public SimplePersonInfoBean[] getPersonList() {
        return personList;
    }


}
