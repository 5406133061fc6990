/*
 * Writes a diagnose list entry as two flagged optional strings followed by one int, in that fixed
 * order.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSDiagnoseListBeanWriter {
    public static final void write(FMSDiagnoseListBean obj, DataOutputStream output, int protocol) throws IOException {

        if (obj.getId() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getId());
        }


        if (obj.getName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getName());
        }

        // This int has no presence flag: writeInt always emits four big-endian bytes, so the field
        // is always in the stream.
        output.writeInt(obj.getIfInfect());

    }
}
