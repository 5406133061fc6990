/*
 * Writes a DiagnoseRecordBean as two optional strings, id then name, each encoded as a presence
 * byte and, when non-null, a writeUTF string.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DiagnoseRecordBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DiagnoseRecordBeanWriter {

    public final static void write(DiagnoseRecordBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        if (obj.getId() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getId());
        }
        // Name follows id directly; with id null and name "x" the bytes are 00, then 01, 00 01,
        // 78.
        if (obj.getName() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getName());
        }
    }
}
