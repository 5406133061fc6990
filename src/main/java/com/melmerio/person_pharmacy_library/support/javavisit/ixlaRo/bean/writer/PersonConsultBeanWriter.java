/*
 * Encodes a PersonConsultBean onto a DataOutputStream as a fixed sequence of fields. Each string
 * is a one-byte presence flag followed, when present, by writeUTF data, while the marriage code
 * and sex go out as bare four-byte ints. The order of the writes is the wire layout, so a decoder
 * must read the same fields in the same order, and adding, removing or moving one shifts every
 * later byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.PersonConsultBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class PersonConsultBeanWriter {
    public static final void write(PersonConsultBean bean, DataOutputStream dos, int protol) throws IOException {
        // Every string below follows this null-flag pattern: false writes one zero byte and
        // nothing else, while true writes a one byte, then a two-byte length and the modified
        // UTF-8 bytes, so an address of "ab" costs 5 bytes in total and a null costs 1.
        if (bean.getAddress() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            // writeUTF throws UTFDataFormatException when the encoded string exceeds 65535 bytes,
            // and by then the presence byte has already been written.
            dos.writeUTF(bean.getAddress());
        }
        if (bean.getApplyId() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getApplyId());
        }
        if (bean.getBirthDate() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getBirthDate());
        }
        if (bean.getCensusAddress() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getCensusAddress());
        }
        if (bean.getCridCode() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getCridCode());
        }
        if (bean.getFixPhone() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getFixPhone());
        }
        if (bean.getJobType() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getJobType());
        }
        // Unlike the strings, no flag precedes this value, so it always takes exactly four
        // big-endian bytes.
        dos.writeInt(bean.getMarriageCode());
        if (bean.getPhone() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getPhone());
        }
        dos.writeInt(bean.getSex());
        if (bean.getUserName() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getUserName());
        }
        if (bean.getWeight() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getWeight());
        }
        if (bean.getYpAllergic() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getYpAllergic());
        }
        if (bean.getAge() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getAge());
        }
        if (bean.getMarriageName() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getMarriageName());
        }
        if (bean.getSexName() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getSexName());
        }
    }
}
