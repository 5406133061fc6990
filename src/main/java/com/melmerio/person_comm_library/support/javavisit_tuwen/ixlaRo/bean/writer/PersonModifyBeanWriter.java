/*
 * Writes a PersonModifyBean as ten optional strings and two mandatory ints, all in alphabetical
 * order of property names. The strings use a presence byte plus writeUTF text. Month and Year sit
 * at their alphabetical positions as plain four-byte ints without flags, so a decoder must switch
 * encodings at exactly those points.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.PersonModifyBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.PersonModifyBean的对象读写代理
 */
public class PersonModifyBeanWriter  {

    /**
     * Requires a non-null bean. Month is written after JobType and Year after Weight, each as four
     * big-endian bytes; for example, Month 12 becomes 00 00 00 0C. With every string null, the
     * record is 10 + 8 = 18 bytes.
     */
    public static final void write(PersonModifyBean bean, DataOutputStream output, int convertCode)
        throws IOException {

        // CensusAddress
        if (bean.getCensusAddress() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getCensusAddress());
        }
        // CridCode
        if (bean.getCridCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getCridCode());
        }
        // IsMarriage
        if (bean.getIsMarriage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getIsMarriage());
        }
        // JobType
        if (bean.getJobType() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getJobType());
        }
        // Month
        output.writeInt(bean.getMonth());
        // Name
        if (bean.getName() == null) {
            // Name's flag immediately follows the four Month bytes, so treating Month as a flagged
            // field would shift every later field by one byte.
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getName());
        }
        // Phone
        if (bean.getPhone() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getPhone());
        }
        // Sex
        if (bean.getSex() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getSex());
        }
        // VisitMemberAdress
        if (bean.getVisitMemberAdress() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getVisitMemberAdress());
        }
        // Weight
        if (bean.getWeight() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getWeight());
        }
        // Year
        output.writeInt(bean.getYear());
        // YpAllergic
        if (bean.getYpAllergic() == null) {
            // YpAllergic comes right after the four Year bytes and ends the record.
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getYpAllergic());
        }

    }
}
