/*
 * Serializes a CheckItemRecordBean and, recursively, its child records into a DataOutputStream.
 * Eight optional strings go out as a presence byte plus writeUTF, then the apply flag as a raw
 * boolean byte. The child array follows as a presence byte, an int length and per-child presence
 * bytes. Each non-null child is written by a recursive call to this same method, so a whole tree
 * of records is flattened depth-first into one byte sequence.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.CheckItemRecordBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class CheckItemRecordBeanWriter {
        /**
         * Recursion depth equals the nesting depth of the record tree, and a child's whole subtree
         * is written before the next sibling's presence byte.
         */
        public static final void write(CheckItemRecordBean bean, DataOutputStream dos, int protol) throws IOException {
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
                if (bean.getSerial() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getSerial());
                }
                if (bean.getStandardPrice() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getStandardPrice());
                }
                if (bean.getType() == null) {
                        dos.writeBoolean(false);
                } else {
                        dos.writeBoolean(true);
                        dos.writeUTF(bean.getType());
                }
                // isapply has no presence byte and is always written as one byte, just before the
                // child array.
                dos.writeBoolean(bean.isIsapply());
        if (bean.getList() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                // Example: a record whose list is {leaf, null}, where leaf has all strings null
                // and a null list, writes 01, 00 00 00 02, then 01 and the leaf's 10 bytes (eight
                // 00 flags, its isapply byte and 00 for its null list), then 00.
                dos.writeInt(bean.getList().length);
                for (CheckItemRecordBean element : bean.getList()) {
                        if (element == null) {
                                dos.writeBoolean(false);
                        } else {
                                dos.writeBoolean(true);
                                CheckItemRecordBeanWriter.write(element, dos, protol);
                        }
                }
        }
        }
}
