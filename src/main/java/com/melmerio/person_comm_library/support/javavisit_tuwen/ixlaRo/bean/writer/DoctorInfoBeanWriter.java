/*
 * Serializes a DoctorInfoBean as three optional term strings (begin, diagnose, end), each a flag
 * byte plus writeUTF when present, followed by the guide-hist value as a plain four-byte int.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DoctorInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DoctorInfoBeanWriter {

    public final static void write(DoctorInfoBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        if (obj.getBeginTerms() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getBeginTerms());
        }
        if (obj.getDiagnoseTerms() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDiagnoseTerms());
        }
        if (obj.getEndTerms() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getEndTerms());
        }
        // The int is written unconditionally with no flag, so it always fills the last four bytes;
        // a record with all three strings null is exactly seven bytes long.
        dataOutputStream.writeInt(obj.getGuideHist());
    }
}
