/*
 * Reads a SymptomItemBean from a DataInputStream as three optional strings, icdCode, idcdName and
 * symptomName, each behind a boolean presence flag. When a flag is false, that field of the object
 * is left untouched.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.SymptomItemBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * SymptomItemBean DataInputStream 数据读取类
 */

public class SymptomItemBeanReader {

    public static final void read(SymptomItemBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setIcdCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setIdcdName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setSymptomName(dataInput.readUTF());
    }
}
