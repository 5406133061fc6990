/*
 * Writes a SaveTriageBean as three optional strings in a fixed order: target doctor id, user id,
 * then doctor code, each as a presence byte followed by writeUTF data when non-null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTriageBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SaveTriageBeanWriter {
    public static final void write(SaveTriageBean bean, DataOutputStream dos, int protol) throws IOException {
        // Two null ids and a doctor code of "x" produce the bytes 00 00 01 00 01 78.
        if (bean.getTargetDoctorId() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getTargetDoctorId());
        }
        if (bean.getUserId() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getUserId());
        }
        if (bean.getDoctorCode() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getDoctorCode());
        }
    }
}
