/*
 * Holds an array of SimpleDoctorBean as a ControllerResponse payload; the setter keeps the given
 * array reference and the getter returns that same array, so later edits show through.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;

public class DoctorListResponse extends ControllerResponse {
    private SimpleDoctorBean[] doctorList;

    public void setDoctorList(SimpleDoctorBean[] doctorList) {
        this.doctorList = doctorList;
    }

    public SimpleDoctorBean[] getDoctorList() {
        return doctorList;
    }
}
