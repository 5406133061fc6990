/*
 * Fills a caller-supplied GCFormPassTipBean from five optional strings read in a fixed order from
 * a DataInputStream; reordering these reads would put values into the wrong setters.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.GCFormPassTipBean;

import java.io.DataInputStream;
import java.io.IOException;

public class GCFormPassTipBeanReader {

    public final static void read(GCFormPassTipBean gCFormPassTipBean, DataInputStream input) throws IOException {
        // A presence boolean comes before each string; when it is false, nothing more is read for
        // that field and its setter is not called.
        if (input.readBoolean()) {
            gCFormPassTipBean.setCardNo(input.readUTF());
        }
        if (input.readBoolean()) {
            gCFormPassTipBean.setDeptName(input.readUTF());
        }
        if (input.readBoolean()) {
            gCFormPassTipBean.setPayType(input.readUTF());
        }
        if (input.readBoolean()) {
            gCFormPassTipBean.setStatus(input.readUTF());
        }
        if (input.readBoolean()) {
            gCFormPassTipBean.setUserType(input.readUTF());
        }
    }
}
