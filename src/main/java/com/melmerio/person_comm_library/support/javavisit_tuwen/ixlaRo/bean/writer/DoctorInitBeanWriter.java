/*
 * Writes a DoctorInitBean as five optional strings in a fixed order: begin term, diagnose term,
 * end term, leave info, then parameter. Each is a boolean flag byte, and only a true flag is
 * followed by the writeUTF encoding, so any reader has to test the flags in exactly this order.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DoctorInitBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DoctorInitBeanWriter {

    public final static void write(DoctorInitBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        // A fully null bean encodes to five zero bytes. Setting only the parameter to "ok" gives
        // four zero bytes, then 01, 00 02 and the two characters.
        if (obj.getBeginTerm() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getBeginTerm());
        }
        if (obj.getDiagnoseTerm() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDiagnoseTerm());
        }
        if (obj.getEndTerm() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getEndTerm());
        }
        if (obj.getLeaveInfo() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getLeaveInfo());
        }
        if (obj.getParameter() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getParameter());
        }
    }
}
