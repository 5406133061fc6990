/*
 * Writes an EcgDrugBean, whether on its own or nested inside an ECG apply form record, as four
 * optional strings: begin time, dosage, drug name and end time.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.EcgDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class EcgDrugBeanWriter {

    /**
     * A null obj fails with NullPointerException at the first getter, before any byte is written.
     */
    public final static void write(EcgDrugBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        // Each field is a flag byte and, only when the value is non-null, a writeUTF string. Times
        // are kept as strings, so no date conversion happens here.
        if (obj.getBeginTime() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getBeginTime());
        }
        if (obj.getDosage() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDosage());
        }
        if (obj.getDrugName() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDrugName());
        }
        if (obj.getEndTime() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getEndTime());
        }
    }
}
