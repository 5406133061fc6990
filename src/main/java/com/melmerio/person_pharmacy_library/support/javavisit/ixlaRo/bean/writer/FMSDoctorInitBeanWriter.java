/*
 * Writes a doctor init bean as five optional strings in a fixed order, each led by a one-byte
 * presence flag, with no int fields.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorInitBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSDoctorInitBeanWriter {
    public static final void write(FMSDoctorInitBean obj, DataOutputStream output, int protocol) throws IOException {

        // A string whose modified UTF-8 form exceeds 65535 bytes makes writeUTF throw
        // UTFDataFormatException. The true flag before it has already been written by then, so the
        // stream is left partway through a field.
        if (obj.getBeginTerm() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getBeginTerm());
        }


        if (obj.getDiagnoseTerm() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDiagnoseTerm());
        }


        if (obj.getEndTerm() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getEndTerm());
        }


        if (obj.getLeaveInfo() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getLeaveInfo());
        }


        if (obj.getParameter() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getParameter());
        }

    }
}
