/*
 * Serializes one diagnose bean into a DataOutputStream as seven optional strings in a fixed order,
 * with no field names or tags. Each string is preceded by a one-byte presence flag. The health
 * guidance writer calls this after writing its own presence flag for the nested diagnose bean.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSDiagnoseBeanWriter {
    public static final void write(FMSDiagnoseBean obj, DataOutputStream output, int protocol) throws IOException {

        // A null field costs one false byte. A set field costs a true byte, then writeUTF's
        // two-byte length, then its modified UTF-8 bytes, so "A1" takes 1 + 2 + 2 = 5 bytes.
        if (obj.getCustomDiagnose() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getCustomDiagnose());
        }


        if (obj.getDiagnoseCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDiagnoseCode());
        }


        if (obj.getDiagnoseCode2() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDiagnoseCode2());
        }


        if (obj.getDiagnoseCode3() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDiagnoseCode3());
        }


        if (obj.getDiagnoseInfo() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDiagnoseInfo());
        }


        if (obj.getDiagnoseInfo2() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDiagnoseInfo2());
        }


        if (obj.getDiagnoseInfo3() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDiagnoseInfo3());
        }

    }
}
