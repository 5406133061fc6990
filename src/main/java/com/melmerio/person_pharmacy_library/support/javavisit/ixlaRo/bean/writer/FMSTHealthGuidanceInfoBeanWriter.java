/*
 * Writes a health guidance bean in a fixed order: an unflagged int, an optional nested diagnose
 * record from the diagnose writer, six optional strings, and a trailing unflagged int.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSTHealthGuidanceInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSTHealthGuidanceInfoBeanWriter {
    public static final void write(FMSTHealthGuidanceInfoBean obj, DataOutputStream output, int protocol) throws IOException {

        output.writeInt(obj.getAutoUse());


        // When present, the whole diagnose record of seven flagged strings sits inline here, so
        // the doctor code starts only after its last byte.
        if (obj.getDiagnose() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            FMSDiagnoseBeanWriter.write(obj.getDiagnose(), output, protocol);
        }


        if (obj.getDoctorCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDoctorCode());
        }


        if (obj.getDoctorGuidance() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDoctorGuidance());
        }


        // The drugs value is a single string, framed like the other text fields and bounded by
        // writeUTF's 65535-byte encoded limit.
        if (obj.getDrugsJosn() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDrugsJosn());
        }


        if (obj.getHospitalCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getHospitalCode());
        }


        if (obj.getTemplateName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getTemplateName());
        }


        if (obj.getTemplateCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getTemplateCode());
        }

        // scope closes the record as four bytes with no flag.
        output.writeInt(obj.getScope());

    }
}
