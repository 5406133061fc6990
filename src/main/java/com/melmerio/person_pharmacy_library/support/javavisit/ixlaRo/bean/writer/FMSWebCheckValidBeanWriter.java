/*
 * Writes an FMSWebCheckValidBean as three presence-flagged strings: login name, login time and
 * user type, in that order. When all three are null the output is three zero bytes. Each present
 * string instead costs a flag byte, a two-byte length and its modified UTF-8 bytes.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWebCheckValidBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSWebCheckValidBeanWriter {
    public FMSWebCheckValidBeanWriter() {
    }

    public static final void write(FMSWebCheckValidBean obj, DataOutputStream out, int Version) throws IOException {
        if (obj.getLoginName() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getLoginName());
        }

        if (obj.getLoginTime() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getLoginTime());
        }

        // User type is a string here, flagged and written with writeUTF, whereas FMSUserBeanWriter
        // writes its user type as a raw int.
        if (obj.getUserType() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getUserType());
        }

    }
}
