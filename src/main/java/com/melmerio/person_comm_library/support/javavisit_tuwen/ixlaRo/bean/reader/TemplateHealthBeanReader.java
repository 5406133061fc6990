/*
 * Builds a TemplateHealthBean from a DataInputStream: seven optional strings in a fixed order,
 * followed by an optional drug list whose elements TemplateHealthDrugBeanReader fills. Each
 * optional value is a boolean flag followed by its data, so an absent field costs one byte and
 * leaves the target's current value in place.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.TemplateHealthBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateHealthDrugBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * TemplateHealthBean DataInputStream 数据读取类
 */

public class TemplateHealthBeanReader {

    public static final void read(TemplateHealthBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setDiagnoseCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDiagnoseName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDoctorCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDoctorGuidance(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setHospitalCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setTemplateCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setTemplateName(dataInput.readUTF());
        // The drug list is encoded as a flag, an int count, then a flag and body for each drug;
        // count 3 with element flags true, false, true gives [drug, null, drug].
        if (dataInput.readBoolean()) {
            int count = dataInput.readInt();
            // A negative count throws IOException before any element is read.
            if (count < 0)
                throw new IOException("Invalid array length: " + count);
            List<TemplateHealthDrugBean> thisObjs = new ArrayList<TemplateHealthDrugBean>();
            for (int i = 0; i < count; i++) {
                TemplateHealthDrugBean item = null;
                if (dataInput.readBoolean()) {
                    item = new TemplateHealthDrugBean();
                    TemplateHealthDrugBeanReader.read(item, dataInput);
                }
                thisObjs.add(item);
            }
            obj.setDrugList(thisObjs.toArray(new TemplateHealthDrugBean[thisObjs.size()]));
        }
    }
}
