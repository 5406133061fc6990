/*
 * Serializes a CheckItemBean as six optional strings, three of them prices carried as text, each
 * with a presence byte in front. It ends with two raw boolean bytes for the apply and last-node
 * flags. protol is accepted but not read.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.CheckItemBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class CheckItemBeanWriter {
        public static final void write(CheckItemBean bean, DataOutputStream dos, int protol) throws IOException {
                // A null getter result writes a single 00 byte. A non-null one writes 01, then
                // writeUTF's 2-byte length and modified UTF-8 bytes, so an empty string (01 00 00)
                // stays distinct from null.
                if (bean.getActualPrice() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getActualPrice());
                }
                if (bean.getCode() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getCode());
                }
                if (bean.getFavouredPrice() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getFavouredPrice());
                }
                if (bean.getName() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getName());
                }
                if (bean.getParent() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getParent());
                }
                if (bean.getStandardPrice() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getStandardPrice());
                }
                // Both booleans are written unconditionally with no presence byte, so every
                // CheckItemBean ends with exactly two flag bytes after its strings, each 01 for
                // true and 00 for false.
                dos.writeBoolean(bean.isIsapply());
                dos.writeBoolean(bean.isLastNode());
        }
}
