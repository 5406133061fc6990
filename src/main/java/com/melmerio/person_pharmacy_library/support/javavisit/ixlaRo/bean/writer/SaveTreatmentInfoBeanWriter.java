/*
 * Writes a SaveTreatmentInfoBean as two optional strings, the diagnose info and then the ItemsJosn
 * value, each preceded by a boolean presence byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTreatmentInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SaveTreatmentInfoBeanWriter {
    public static final void write(SaveTreatmentInfoBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getDiagnoseInfo() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getDiagnoseInfo());
        }
        if (bean.getItemsJosn() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            // The ItemsJosn value goes through writeUTF, so its encoded form must fit in 65535
            // bytes or the call throws UTFDataFormatException.
            dos.writeUTF(bean.getItemsJosn());
        }
    }
}
