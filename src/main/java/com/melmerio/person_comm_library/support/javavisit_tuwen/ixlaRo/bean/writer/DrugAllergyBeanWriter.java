/*
 * Writes a DrugAllergyBean as two optional strings, code then name, each as a one-byte flag
 * followed by a writeUTF string when the value is non-null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DrugAllergyBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DrugAllergyBeanWriter {

    public final static void write(DrugAllergyBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        if (obj.getCode() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getCode());
        }
        // The name block starts right after the code block, whose size depends on whether code was
        // present.
        if (obj.getName() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getName());
        }
    }
}
