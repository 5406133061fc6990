/*
 * Writes a HerbsTemplateBean as one mandatory int followed by six optional strings. DayCount comes
 * first as a fixed four-byte value with no presence flag. DiagnoseCode, DiagnoseName, Remark,
 * Scope, TemplateName and Usage follow, each as a flag byte plus, when set, a writeUTF string.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.HerbsTemplateBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.HerbsTemplateBean的对象读写代理
 */
public class HerbsTemplateBeanWriter  {

    /**
     * Requires a non-null bean and leaves output open and unflushed. DayCount has no flag, so a
     * reader always consumes four bytes first; a value of 7 is written big-endian as 00 00 00 07.
     */
    public static final void write(HerbsTemplateBean bean, DataOutputStream output, int convertCode)
        throws IOException {

        // DayCount
        output.writeInt(bean.getDayCount());
        // DiagnoseCode
        if (bean.getDiagnoseCode() == null) {
            // From DiagnoseCode onward, a null writes one zero byte, so a template with all six
            // strings null takes 4 + 6 = 10 bytes.
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDiagnoseCode());
        }
        // DiagnoseName
        if (bean.getDiagnoseName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getDiagnoseName());
        }
        // Remark
        if (bean.getRemark() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getRemark());
        }
        // Scope
        if (bean.getScope() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getScope());
        }
        // TemplateName
        if (bean.getTemplateName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getTemplateName());
        }
        // Usage
        if (bean.getUsage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getUsage());
        }

    }
}
