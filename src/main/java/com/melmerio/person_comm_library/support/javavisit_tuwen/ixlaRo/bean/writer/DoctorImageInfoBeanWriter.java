/*
 * Writes a DoctorImageInfoBean's image and sex fields, in that order, as optional strings: one
 * flag byte each, with a writeUTF string after it only when the field is non-null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DoctorImageInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DoctorImageInfoBeanWriter {

    public final static void write(DoctorImageInfoBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        if (obj.getDoctorImg() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDoctorImg());
        }
        // The sex field is a String here, so it takes the same flag-plus-UTF form as the image
        // field.
        if (obj.getDoctorSex() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDoctorSex());
        }
    }
}
