/*
 * Serializes an OpenHumanBodyBean as one four-byte big-endian int taken from its client type, with
 * no presence flag and no other fields.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.OpenHumanBodyBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class OpenHumanBodyBeanWriter {
    public static final void write(OpenHumanBodyBean bean, DataOutputStream dos, int protol) throws IOException {
        dos.writeInt(bean.getClientType());
    }
}
