/*
 * Writes a PersonVisitsBean as ten optional string fields. Each is a presence byte followed, when
 * non-null, by a writeUTF string. The order is ApplyID, CrTime and OperationCode, then the seven
 * Visit fields in alphabetical order. Unlike HistoryVisitBeanWriter, VisitTime is a text field
 * here, so no fixed-width numbers appear in this layout.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.PersonVisitsBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.PersonVisitsBean的对象读写代理
 */
public class PersonVisitsBeanWriter  {

    /**
     * Requires a non-null bean; output is not flushed or closed. The smallest record, with every
     * field null, is ten zero bytes.
     */
    public static final void write(PersonVisitsBean bean, DataOutputStream output, int convertCode)
        throws IOException {

        // ApplyID
        if (bean.getApplyID() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getApplyID());
        }
        // CrTime
        if (bean.getCrTime() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // CrTime is written as whatever string the bean holds, so a 19-character ASCII value
            // takes 1 + 2 + 19 = 22 bytes.
            output.writeUTF(bean.getCrTime());
        }
        // OperationCode
        if (bean.getOperationCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getOperationCode());
        }
        // VisitCategory
        if (bean.getVisitCategory() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getVisitCategory());
        }
        // VisitCode
        if (bean.getVisitCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getVisitCode());
        }
        // VisitDescription
        if (bean.getVisitDescription() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // Free-text fields are bounded by writeUTF. Beyond 65535 encoded bytes (about 21845
            // CJK characters at three bytes each), it throws UTFDataFormatException after the flag
            // has been written.
            output.writeUTF(bean.getVisitDescription());
        }
        // VisitMain
        if (bean.getVisitMain() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getVisitMain());
        }
        // VisitProposal
        if (bean.getVisitProposal() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getVisitProposal());
        }
        // VisitTime
        if (bean.getVisitTime() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // VisitTime uses the flag-plus-string encoding rather than the writeLong used for the
            // same-named field in HistoryVisitBeanWriter, so the two record layouts cannot be read
            // the same way.
            output.writeUTF(bean.getVisitTime());
        }
        // VisitType
        if (bean.getVisitType() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getVisitType());
        }

    }
}
