/*
 * Writes a reconnect info bean as one optional string: a false byte alone when the media type is
 * null, otherwise a true byte followed by the writeUTF encoding.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSReconnectInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSReconnectInfoBeanWriter {
    public static final void write(FMSReconnectInfoBean obj, DataOutputStream output, int protocol) throws IOException {

        if (obj.getMediaType() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getMediaType());
        }

    }
}
