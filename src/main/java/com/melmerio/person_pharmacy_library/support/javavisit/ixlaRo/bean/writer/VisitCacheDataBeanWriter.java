/*
 * Writes a VisitCacheDataBean as just its apply id, using a presence byte and, when the id is
 * non-null, a two-byte length and its modified UTF-8 bytes.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.VisitCacheDataBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class VisitCacheDataBeanWriter {
    public static final void write(VisitCacheDataBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getApplyId() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getApplyId());
        }
    }
}
