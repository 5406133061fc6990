/*
 * Serializes a DrugDefaultAttributeBean as seven optional strings in a fixed order: advice,
 * buycount, daycount, dosage, dosageunit, frequency and usage. Every field uses the same form, a
 * boolean flag byte followed by writeUTF only when non-null, so the record has no length header
 * and is read by walking the flags.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DrugDefaultAttributeBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DrugDefaultAttributeBeanWriter {

    public final static void write(DrugDefaultAttributeBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        if (obj.getAdvice() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getAdvice());
        }
        // Counts are stored as strings, not ints, so a value such as "3" is written as flag 1,
        // length 0x0001 and one byte, four bytes in total.
        if (obj.getBuycount() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getBuycount());
        }
        if (obj.getDaycount() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDaycount());
        }
        if (obj.getDosage() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDosage());
        }
        if (obj.getDosageunit() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDosageunit());
        }
        if (obj.getFrequency() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getFrequency());
        }
        // The last block ends the record, and nothing marks that end, so data written after it
        // relies on the reader knowing this field order.
        if (obj.getUsage() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getUsage());
        }
    }
}
