/*
 * Writes a BtypeApplyFormBean as four optional strings and then an optional string array, with a
 * one-byte presence flag before each value; protol is accepted but not read. writeUTF throws
 * UTFDataFormatException for a string whose encoded form exceeds 65535 bytes, which stops the bean
 * partway.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.BtypeApplyFormBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class BtypeApplyFormBeanWriter {
    public static final void write(BtypeApplyFormBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getCheckResult() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                dos.writeUTF(bean.getCheckResult());
        }
        if (bean.getRemark() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                dos.writeUTF(bean.getRemark());
        }
        if (bean.getSigns() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                dos.writeUTF(bean.getSigns());
        }
        if (bean.getSummary() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                dos.writeUTF(bean.getSummary());
        }
        if (bean.getItemCodeList() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                // Example: itemCodeList {"A1", null} writes 01, 00 00 00 02, then 01 00 02 'A'
                // '1', then 00, which is 11 bytes. An empty array writes only 01 and a zero
                // length, while a null array writes a single 00.
                dos.writeInt(bean.getItemCodeList().length);
                for (String element : bean.getItemCodeList()) {
                        if (element == null) {
                                dos.writeBoolean(false);
                        } else {
                                dos.writeBoolean(true);
                                dos.writeUTF(element);
                        }
                }
        }
    }

}
