/*
 * Writes a DrugListBean as five optional strings (code, dosage, dosage unit, name and special
 * usage), each a presence byte followed by its writeUTF form when non-null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DrugListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DrugListBeanWriter {

    public final static void write(DrugListBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        // With every field null the record is five zero bytes. Each non-null field takes one flag
        // byte, two length bytes and its modified UTF-8 bytes.
        if (obj.getCode() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getCode());
        }
        if (obj.getDosage() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDosage());
        }
        if (obj.getDosageUnit() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDosageUnit());
        }
        if (obj.getName() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getName());
        }
        // writeUTF throws UTFDataFormatException when the encoding exceeds 65535 bytes, after the
        // earlier fields are already on the stream.
        if (obj.getSpecialUsage() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getSpecialUsage());
        }
    }
}
