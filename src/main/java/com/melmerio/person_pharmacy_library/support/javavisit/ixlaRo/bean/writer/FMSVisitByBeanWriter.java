/*
 * Writes an FMSVisitByBean as a presence-flagged head-pic string followed by a raw four-byte
 * visitBy int. A null head pic gives 0x00 plus the int, five bytes in all.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitByBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSVisitByBeanWriter {
    public FMSVisitByBeanWriter() {
    }

    public static final void write(FMSVisitByBean obj, DataOutputStream out, int Version) throws IOException {
        if (obj.getHeadPic() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getHeadPic());
        }

        out.writeInt(obj.getVisitBy());
    }
}
