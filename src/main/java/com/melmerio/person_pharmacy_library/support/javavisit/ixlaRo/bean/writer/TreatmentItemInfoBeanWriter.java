/*
 * Writes a TreatmentItemInfoBean as count and item id as four-byte ints, an optional item name,
 * price and unit price as eight-byte doubles, and an optional unit string.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TreatmentItemInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TreatmentItemInfoBeanWriter {
    public static final void write(TreatmentItemInfoBean bean, DataOutputStream dos, int protol) throws IOException {
        dos.writeInt(bean.getCount());
        dos.writeInt(bean.getItemId());
        if (bean.getItemName() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getItemName());
        }
        // writeDouble stores the IEEE 754 bit pattern, so prices keep full double precision rather
        // than being rounded to text.
        dos.writeDouble(bean.getPrice());
        dos.writeDouble(bean.getUnitPrice());
        if (bean.getUnit() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getUnit());
        }
    }
}
