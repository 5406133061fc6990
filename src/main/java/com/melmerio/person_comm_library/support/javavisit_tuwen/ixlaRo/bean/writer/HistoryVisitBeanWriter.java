/*
 * Writes a HistoryVisitBean as six optional strings followed by one mandatory long. Age, ApplyId,
 * DiagnoseInfo, Name, Phone and Sex are each written as a presence byte plus writeUTF text.
 * VisitTime closes the record as eight raw big-endian bytes with no flag.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.HistoryVisitBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.HistoryVisitBean的对象读写代理
 */
public class HistoryVisitBeanWriter  {

    /**
     * Requires a non-null bean. VisitTime has no presence flag, so it is always in the stream, and
     * a record with every string null is exactly 6 + 8 = 14 bytes.
     */
    public static final void write(HistoryVisitBean bean, DataOutputStream output, int convertCode)
        throws IOException {

        // Age
        if (bean.getAge() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // Age is stored as text rather than as an int, so "30" costs a flag, two length bytes
            // and two characters, five bytes in total.
            output.writeUTF(bean.getAge());
        }
        // ApplyId
        if (bean.getApplyId() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getApplyId());
        }
        // DiagnoseInfo
        if (bean.getDiagnoseInfo() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDiagnoseInfo());
        }
        // Name
        if (bean.getName() == null) {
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
        // VisitTime
        output.writeLong(bean.getVisitTime());

    }
}
