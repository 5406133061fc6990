/*
 * Writes a GCFormPassTipBean as five optional strings in this order: card no, dept name, pay type,
 * status and user type. Each is a boolean flag byte followed, if the value is non-null, by its
 * writeUTF form.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.GCFormPassTipBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GCFormPassTipBeanWriter {

    public final static void write(GCFormPassTipBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        // A null card no still writes its 00 flag, so the fields after it stay aligned for the
        // reader.
        if (obj.getCardNo() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getCardNo());
        }
        if (obj.getDeptName() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDeptName());
        }
        if (obj.getPayType() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getPayType());
        }
        // Status and user type are strings here, not ints, so they take the same flag-plus-UTF
        // form as the other fields.
        if (obj.getStatus() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getStatus());
        }
        if (obj.getUserType() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getUserType());
        }
    }
}
