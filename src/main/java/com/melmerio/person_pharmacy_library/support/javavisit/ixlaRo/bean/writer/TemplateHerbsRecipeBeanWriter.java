/*
 * Writes a TemplateHerbsRecipeBean field by field. Optional strings get a presence byte and
 * writeUTF data, scope and source go out as bare four-byte ints, and the diagnose info and usage
 * info are nested beans handed to FMSDiagnoseBeanWriter and HerbsUsageBeanWriter after their own
 * presence byte. The nested writers append to the same stream, so their output sits inline between
 * the surrounding fields.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TemplateHerbsRecipeBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateHerbsRecipeBeanWriter {
    public static final void write(TemplateHerbsRecipeBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getComment() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getComment());
        }
        if (bean.getDiagnoseInfo() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            // The presence byte is written here before the nested writer runs, so a null diagnose
            // info costs one byte and nothing more.
            FMSDiagnoseBeanWriter.write(bean.getDiagnoseInfo(), dos, protol);
        }
        if (bean.getDoctorCode() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getDoctorCode());
        }
        if (bean.getDrugList() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getDrugList());
        }
        if (bean.getHospitalCode() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getHospitalCode());
        }
        dos.writeInt(bean.getScope());
        if (bean.getTemplateName() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getTemplateName());
        }
        if (bean.getUsageInfo() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            HerbsUsageBeanWriter.write(bean.getUsageInfo(), dos, protol);
        }
        if (bean.getFrequency() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getFrequency());
        }
        // Source comes last with no flag, so the record always ends with four int bytes.
        dos.writeInt(bean.getSource());
    }
}
