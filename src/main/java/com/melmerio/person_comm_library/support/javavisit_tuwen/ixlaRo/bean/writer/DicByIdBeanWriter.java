/*
 * Encodes a DicByIdBean onto a DataOutputStream as id and then name, each prefixed by a boolean
 * that tells the reader whether a UTF string follows.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DicByIdBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DicByIdBeanWriter {

    public final static void write(DicByIdBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        // Only null counts as absent; any non-null string, however short, gets flag 1 plus its
        // two-byte length and its bytes.
        if (obj.getId() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getId());
        }
        if (obj.getName() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getName());
        }
    }
}
