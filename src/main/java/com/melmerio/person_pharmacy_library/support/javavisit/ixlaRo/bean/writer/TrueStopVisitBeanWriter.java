/*
 * Writes a TrueStopVisitBean as its apply id alone: one zero byte when null, otherwise a one byte
 * followed by the writeUTF-encoded id.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TrueStopVisitBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TrueStopVisitBeanWriter {
    public static final void write(TrueStopVisitBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getApplyId() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getApplyId());
        }
    }
}
