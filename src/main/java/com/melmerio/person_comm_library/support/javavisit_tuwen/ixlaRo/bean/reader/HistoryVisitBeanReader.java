/*
 * Fills a caller-supplied HistoryVisitBean from six optional strings followed by one long, read in
 * this fixed order from a DataInputStream.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.HistoryVisitBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HistoryVisitBeanReader {

    public final static void read(HistoryVisitBean historyVisitBean, DataInputStream input) throws IOException {
        // A false presence flag skips the readUTF and the setter.
        if (input.readBoolean()) {
            historyVisitBean.setAge(input.readUTF());
        }
        if (input.readBoolean()) {
            historyVisitBean.setApplyId(input.readUTF());
        }
        if (input.readBoolean()) {
            historyVisitBean.setDiagnoseInfo(input.readUTF());
        }
        if (input.readBoolean()) {
            historyVisitBean.setName(input.readUTF());
        }
        if (input.readBoolean()) {
            historyVisitBean.setPhone(input.readUTF());
        }
        if (input.readBoolean()) {
            historyVisitBean.setSex(input.readUTF());
        }
        // This long is read last and has no flag, so eight bytes must follow the strings or
        // EOFException is thrown.
        historyVisitBean.setVisitTime(input.readLong());
    }
}
