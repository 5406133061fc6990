/*
 * Writes a key and a value as two optional strings, each with a one-byte presence flag. A pair
 * with both null takes two bytes, and the pair "k","v" takes 1+2+1 + 1+2+1 = 8 bytes.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSKeyValueBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSKeyValueBeanWriter {
    public static final void write(FMSKeyValueBean obj, DataOutputStream output, int protocol) throws IOException {

        if (obj.getKey() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getKey());
        }


        if (obj.getValue() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getValue());
        }

    }
}
