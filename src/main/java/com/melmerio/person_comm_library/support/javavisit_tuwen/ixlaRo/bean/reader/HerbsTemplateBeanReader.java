/*
 * Fills a caller-supplied HerbsTemplateBean from a DataInputStream: an int first, then six
 * optional strings, all in this fixed order.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.HerbsTemplateBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HerbsTemplateBeanReader {

    public final static void read(HerbsTemplateBean herbsTemplateBean, DataInputStream input) throws IOException {
        // The int has no presence flag, so its four bytes are always read and the value is always
        // set.
        herbsTemplateBean.setDayCount(input.readInt());
        // Each string has its own presence boolean before it; a false flag leaves the field as it
        // was.
        if (input.readBoolean()) {
            herbsTemplateBean.setDiagnoseCode(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsTemplateBean.setDiagnoseName(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsTemplateBean.setRemark(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsTemplateBean.setScope(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsTemplateBean.setTemplateName(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsTemplateBean.setUsage(input.readUTF());
        }
    }
}
