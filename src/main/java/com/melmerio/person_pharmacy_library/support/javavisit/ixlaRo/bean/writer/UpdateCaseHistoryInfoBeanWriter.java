/*
 * Writes an UpdateCaseHistoryInfoBean as three optional strings in order: ill history, main diag
 * and past history, each a boolean presence byte followed by writeUTF data when present.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.UpdateCaseHistoryInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class UpdateCaseHistoryInfoBeanWriter {
    public static final void write(UpdateCaseHistoryInfoBean bean, DataOutputStream dos, int protol) throws IOException {
        // Long history text must encode to at most 65535 bytes, or writeUTF throws
        // UTFDataFormatException partway through the record.
        if (bean.getIllHistory() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getIllHistory());
        }
        if (bean.getMainDiag() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getMainDiag());
        }
        if (bean.getPastHistory() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getPastHistory());
        }
    }
}
