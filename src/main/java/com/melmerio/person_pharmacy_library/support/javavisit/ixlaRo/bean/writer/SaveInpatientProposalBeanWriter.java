/*
 * Writes a SaveInpatientProposalBean as three optional strings (dept, hospital name, remark), each
 * flagged by a leading boolean byte, followed by the state as a four-byte int.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveInpatientProposalBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SaveInpatientProposalBeanWriter {
    public static final void write(SaveInpatientProposalBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getDept() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getDept());
        }
        if (bean.getHosName() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getHosName());
        }
        if (bean.getRemark() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getRemark());
        }
        // State is always written last and unflagged, so the record ends with exactly four bytes
        // after the remark.
        dos.writeInt(bean.getState());
    }
}
