/*
 * Writes a drug use bean as four optional strings, each preceded by a one-byte presence flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUseDrugInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSUseDrugInfoBeanWriter {
    public static final void write(FMSUseDrugInfoBean obj, DataOutputStream output, int protocol) throws IOException {

        // Begin and end times are written as text, so a value such as "08:00" costs a flag byte, a
        // two-byte length of 5 and five bytes, eight in all.
        if (obj.getBeginTime() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getBeginTime());
        }


        if (obj.getDosage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDosage());
        }


        if (obj.getEndTime() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getEndTime());
        }


        if (obj.getName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getName());
        }

    }
}
