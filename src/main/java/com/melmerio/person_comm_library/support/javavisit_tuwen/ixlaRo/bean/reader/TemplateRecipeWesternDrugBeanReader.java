/*
 * Reads a TemplateRecipeWesternDrugBean as twelve optional strings in fixed order, from advice
 * through usage, each a boolean flag followed by readUTF text. Quantities such as buyCount,
 * dayCount, dosage and price arrive as strings, so no parsing or range checking happens here.
 * TemplateRecipeWesternBeanReader calls it once for each present element.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeWesternDrugBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * TemplateRecipeWesternDrugBean DataInputStream 数据读取类
 */

public class TemplateRecipeWesternDrugBeanReader {

    public static final void read(TemplateRecipeWesternDrugBean obj, DataInputStream dataInput) throws IOException {
        // A false flag consumes one byte and leaves the field as it was on the passed-in object.
        if (dataInput.readBoolean())
            obj.setAdvice(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setBuyCount(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setBuyUnit(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDayCount(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDosage(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDosageUnit(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setFrequency(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setNamecn(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setPrice(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setTemplateCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setUsage(dataInput.readUTF());
    }
}
