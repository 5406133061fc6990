/*
 * Writes a triage bean as four optional parts: two nested doctor records with a string between
 * them, then a nested user record. Each part sits behind a one-byte presence flag and is written
 * by its own writer into the same stream.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSTriageInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSTriageInfoBeanWriter {
    public static final void write(FMSTriageInfoBean obj, DataOutputStream output, int protocol) throws IOException {

        if (obj.getApplyDoctor() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            FMSDoctorBeanWriter.write(obj.getApplyDoctor(), output, protocol);
        }


        if (obj.getApplyMsg() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getApplyMsg());
        }


        // Both doctors use the same writer, so only their place in the order tells the applying
        // doctor from the triage doctor in the stream.
        if (obj.getTriageDoctor() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            FMSDoctorBeanWriter.write(obj.getTriageDoctor(), output, protocol);
        }


        if (obj.getUserVo() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            FMSUserBeanWriter.write(obj.getUserVo(), output, protocol);
        }

    }
}
