/*
 * Populates a TemplateRecipeHerbsBean from a DataInputStream: ten optional strings in a fixed
 * order, then an optional array of TemplateRecipeHerbsDrugBean whose contents
 * TemplateRecipeHerbsDrugBeanReader reads from the same stream. Each string is a boolean flag plus
 * readUTF data, which is modified UTF-8 text with a two-byte length prefix, so one string holds at
 * most 65535 encoded bytes.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeHerbsBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeHerbsDrugBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * TemplateRecipeHerbsBean DataInputStream 数据读取类
 */

public class TemplateRecipeHerbsBeanReader {

    public static final void read(TemplateRecipeHerbsBean obj, DataInputStream dataInput) throws IOException {
        // dayCount is carried as text, not a number, like every other scalar field of this record.
        if (dataInput.readBoolean())
            obj.setDayCount(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDiagnoseCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDiagnoseName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDoctorCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setHospitalCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setRemark(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setScope(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setTemplateCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setTemplateName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setUsage(dataInput.readUTF());
        // The array is encoded as a flag, an int count, then a flag and body for each herb; a
        // stream of true, 0 yields an empty drug list, while a false flag leaves setDrugList
        // uncalled.
        if (dataInput.readBoolean()) {
            int count = dataInput.readInt();
            // Rejecting a negative count keeps a corrupt length from quietly producing an empty
            // list.
            if (count < 0)
                throw new IOException("Invalid array length: " + count);
            List<TemplateRecipeHerbsDrugBean> thisObjs = new ArrayList<TemplateRecipeHerbsDrugBean>();
            for (int i = 0; i < count; i++) {
                TemplateRecipeHerbsDrugBean item = null;
                if (dataInput.readBoolean()) {
                    item = new TemplateRecipeHerbsDrugBean();
                    TemplateRecipeHerbsDrugBeanReader.read(item, dataInput);
                }
                thisObjs.add(item);
            }
            obj.setDrugList(thisObjs.toArray(new TemplateRecipeHerbsDrugBean[thisObjs.size()]));
        }
    }
}
