/*
 * Writes a TemplateDiagnoseInfoBean as an optional name followed by an optional array of section
 * beans, handing each non-null section to DiagnoseSectionInfoBeanWriter with the same stream and
 * protol value.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DiagnoseSectionInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TemplateDiagnoseInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateDiagnoseInfoBeanWriter {
    public static final void write(TemplateDiagnoseInfoBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getName() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getName());
        }
        if (bean.getSectionList() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            // The count is the full array length including null slots, since every slot gets its
            // own flag byte below, so an array of [s, null] writes count 2, then 01 plus the bytes
            // of s, then 00.
            dos.writeInt(bean.getSectionList().length);
            for (DiagnoseSectionInfoBean vtemp : bean.getSectionList()) {
                if (vtemp == null) {
                    dos.writeBoolean(false);
                } else {
                    dos.writeBoolean(true);
                    DiagnoseSectionInfoBeanWriter.write(vtemp, dos, protol);
                }
            }
        }
    }
}
