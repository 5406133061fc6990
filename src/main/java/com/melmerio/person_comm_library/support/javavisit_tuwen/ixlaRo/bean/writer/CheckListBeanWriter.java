/*
 * Serializes a CheckListBean to a DataOutputStream as a fixed sequence: a four-byte check type,
 * then code and name. Each string is a presence byte, followed by a length-prefixed UTF string
 * only when the value is present.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.CheckListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class CheckListBeanWriter {

    public final static void write(CheckListBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        // obj must not be null. The int goes first and has no presence flag, so it always fills
        // the first four bytes.
        dataOutputStream.writeInt(obj.getCheckType());
        if (obj.getCode() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getCode());
        }
        if (obj.getName() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getName());
        }
    }
}
