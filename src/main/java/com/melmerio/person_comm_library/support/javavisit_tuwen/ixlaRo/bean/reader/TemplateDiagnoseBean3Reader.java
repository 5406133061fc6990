/*
 * Reads the three optional strings of a TemplateDiagnoseBean3, content, element and warning, each
 * preceded by a boolean flag. TemplateDiagnoseBean2Reader calls it once for each present array
 * element.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean3;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * TemplateDiagnoseBean3 DataInputStream 数据读取类
 */

public class TemplateDiagnoseBean3Reader {

    public static final void read(TemplateDiagnoseBean3 obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setContent(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setElement(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setWarning(dataInput.readUTF());
    }
}
