/*
 * Fills a TemplateRecipeWesternBean from a DataInputStream: seven optional strings, then an
 * optional array of TemplateRecipeWesternDrugBean built by TemplateRecipeWesternDrugBeanReader.
 * The whole record, nested drugs included, is read in sequence from one stream, so the field order
 * here must match the byte order exactly.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeWesternBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeWesternDrugBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * TemplateRecipeWesternBean DataInputStream 数据读取类
 */

public class TemplateRecipeWesternBeanReader {

    public static final void read(TemplateRecipeWesternBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setDiagnoseCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDiagnoseName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDoctorCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setHospitalCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setScope(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setTemplateCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setTemplateName(dataInput.readUTF());
        // The drug array follows the usual layout of flag, count, and a flag for each element;
        // count 2 with element flags false, true gives [null, drug].
        if (dataInput.readBoolean()) {
            int count = dataInput.readInt();
            // Without this check a negative count would skip the loop and silently yield an empty
            // array.
            if (count < 0)
                throw new IOException("Invalid array length: " + count);
            List<TemplateRecipeWesternDrugBean> thisObjs = new ArrayList<TemplateRecipeWesternDrugBean>();
            for (int i = 0; i < count; i++) {
                TemplateRecipeWesternDrugBean item = null;
                if (dataInput.readBoolean()) {
                    item = new TemplateRecipeWesternDrugBean();
                    TemplateRecipeWesternDrugBeanReader.read(item, dataInput);
                }
                thisObjs.add(item);
            }
            obj.setTemplateRecipeWesternDrugBeans(thisObjs.toArray(new TemplateRecipeWesternDrugBean[thisObjs.size()]));
        }
    }
}
