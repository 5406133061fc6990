/*
 * Serializes a DoctorLoginParamBean: doctor id, then doctor type as a bare int, then login name,
 * login time and token. Strings use a flag byte followed by writeUTF only when non-null; the int
 * has no flag.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DoctorLoginParamBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DoctorLoginParamBeanWriter {

    public final static void write(DoctorLoginParamBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        if (obj.getDoctorId() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDoctorId());
        }
        // The type always takes four bytes, so a reader must take it right after the id block,
        // whatever the id flag was.
        dataOutputStream.writeInt(obj.getDoctorType());
        if (obj.getLoginName() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getLoginName());
        }
        if (obj.getLoginTime() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getLoginTime());
        }
        if (obj.getToken() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getToken());
        }
    }
}
