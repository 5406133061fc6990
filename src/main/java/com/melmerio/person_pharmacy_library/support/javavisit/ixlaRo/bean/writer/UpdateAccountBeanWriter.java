/*
 * Writes an UpdateAccountBean as the IsDeduction value in a bare four-byte int, followed by the
 * apply id as a presence byte plus writeUTF data when non-null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.UpdateAccountBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class UpdateAccountBeanWriter {
    public static final void write(UpdateAccountBean bean, DataOutputStream dos, int protol) throws IOException {
        dos.writeInt(bean.getIsDeduction());
        if (bean.getApplyId() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getApplyId());
        }
    }
}
