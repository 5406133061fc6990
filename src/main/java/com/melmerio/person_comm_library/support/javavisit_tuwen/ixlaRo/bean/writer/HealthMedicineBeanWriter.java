/*
 * Serializes a HealthMedicineBean to a DataOutputStream as six optional strings, in this order:
 * code, gongneng, namecn, refdrugcompanyname, specification and yongfa. Each is a flag byte
 * followed by writeUTF only when the value is non-null, so a reader walks the flags in the same
 * sequence.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.HealthMedicineBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class HealthMedicineBeanWriter {

    public final static void write(HealthMedicineBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        // A null field always contributes exactly one 00 byte; skipping that flag would shift
        // every later byte.
        if (obj.getCode() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getCode());
        }
        if (obj.getGongneng() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getGongneng());
        }
        if (obj.getNamecn() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getNamecn());
        }
        if (obj.getRefdrugcompanyname() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getRefdrugcompanyname());
        }
        if (obj.getSpecification() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getSpecification());
        }
        // writeUTF throws UTFDataFormatException if the encoded text passes 65535 bytes. The
        // preceding fields stay written, so the stream then holds a partial record.
        if (obj.getYongfa() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getYongfa());
        }
    }
}
