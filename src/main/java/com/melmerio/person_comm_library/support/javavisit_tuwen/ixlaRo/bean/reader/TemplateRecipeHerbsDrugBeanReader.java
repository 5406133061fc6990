/*
 * Reads one TemplateRecipeHerbsDrugBean as six optional strings, code, dosage, dosageUnit, name,
 * specialUsage and templateCode, each behind a boolean flag. Dosage and its unit stay strings, so
 * no numeric parsing happens here. TemplateRecipeHerbsBeanReader calls it for each present list
 * element.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeHerbsDrugBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * TemplateRecipeHerbsDrugBean DataInputStream 数据读取类
 */

public class TemplateRecipeHerbsDrugBeanReader {

    public static final void read(TemplateRecipeHerbsDrugBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDosage(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDosageUnit(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setSpecialUsage(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setTemplateCode(dataInput.readUTF());
    }
}
