/*
 * Writes a PersonInfoBean as fifteen optional string fields in alphabetical order of their
 * property names, from Age through YpAllergic. Every field uses the same encoding: a presence byte
 * 0 or 1, followed for 1 by a DataOutputStream.writeUTF string. Numeric-looking values such as Age
 * and Weight are also strings here, so the layout contains no fixed-width numbers. Any change to
 * the order or the number of fields changes the byte layout of every record.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.PersonInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.PersonInfoBean的对象读写代理
 */
public class PersonInfoBeanWriter  {

    /**
     * Requires a non-null bean and neither flushes nor closes output. With all fifteen fields
     * null, the record is fifteen zero bytes, which is its smallest possible size.
     */
    public static final void write(PersonInfoBean bean, DataOutputStream output, int convertCode)
        throws IOException {

        // Age
        if (bean.getAge() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // The flag and the value are written by two separate calls. If writeUTF throws because
            // the value's modified UTF-8 form exceeds 65535 bytes, the flag 1 is already in the
            // stream and the record stops at that point.
            output.writeUTF(bean.getAge());
        }
        // ApplyId
        if (bean.getApplyId() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getApplyId());
        }
        // CensusAddress
        if (bean.getCensusAddress() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // Mixed text is sized per character: "北京1" encodes to 3 + 3 + 1 = 7 bytes, so the
            // field takes 1 + 2 + 7 = 10 bytes with flag and length.
            output.writeUTF(bean.getCensusAddress());
        }
        // CridCode
        if (bean.getCridCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getCridCode());
        }
        // DispensaryCode
        if (bean.getDispensaryCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDispensaryCode());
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
        // Name
        if (bean.getName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getName());
        }
        // PersonImg
        if (bean.getPersonImg() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // PersonImg is written as text like every other field, so only the string the bean
            // returns goes into the stream, not any image data it may refer to.
            output.writeUTF(bean.getPersonImg());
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
        // UserId
        if (bean.getUserId() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getUserId());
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
            // Weight is also text: "62.5" is written as 01 00 04 followed by four ASCII bytes.
            output.writeUTF(bean.getWeight());
        }
        // YpAllergic
        if (bean.getYpAllergic() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getYpAllergic());
        }

    }
}
