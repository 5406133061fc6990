/*
 * Fills a caller-supplied EcgDrugBean from four optional strings read in a fixed order.
 * EcgApplyFormBeanReader calls it once for each present list element, so both share the stream
 * position.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.EcgDrugBean;

import java.io.DataInputStream;
import java.io.IOException;

public class EcgDrugBeanReader {

    public final static void read(EcgDrugBean ecgDrugBean, DataInputStream input) throws IOException {
        // A false presence flag skips the setter, and no string bytes are read for that field.
        if (input.readBoolean()) {
            ecgDrugBean.setBeginTime(input.readUTF());
        }
        if (input.readBoolean()) {
            ecgDrugBean.setDosage(input.readUTF());
        }
        if (input.readBoolean()) {
            ecgDrugBean.setDrugName(input.readUTF());
        }
        if (input.readBoolean()) {
            ecgDrugBean.setEndTime(input.readUTF());
        }
    }
}
