/*
 * Writes a SetSystemInfomationAndPushBean as an optional message string, flagged by a leading
 * boolean byte, followed by the push value as a four-byte int.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SetSystemInfomationAndPushBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SetSystemInfomationAndPushBeanWriter {
    public static final void write(SetSystemInfomationAndPushBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getMsg() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getMsg());
        }
        // Written unflagged, so it always occupies the final four bytes.
        dos.writeInt(bean.getPush());
    }
}
