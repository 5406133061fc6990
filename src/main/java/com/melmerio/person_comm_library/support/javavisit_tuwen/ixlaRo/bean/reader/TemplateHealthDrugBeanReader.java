/*
 * Reads a TemplateHealthDrugBean's drugCode and drugName, each an optional string behind a boolean
 * flag. TemplateHealthBeanReader calls it for every present element of its drug list.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.TemplateHealthDrugBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * TemplateHealthDrugBean DataInputStream 数据读取类
 */

public class TemplateHealthDrugBeanReader {

    public static final void read(TemplateHealthDrugBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setDrugCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDrugName(dataInput.readUTF());
    }
}
