/*
 * Fills a TemplateHealthGuidanceBean from four optional strings read in order, diagnoseCode,
 * diagnoseName, doctorGuidance and templateName, each preceded by a boolean flag. It reads no
 * numbers or nested objects, so the record ends after the fourth string or its false flag.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.TemplateHealthGuidanceBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * TemplateHealthGuidanceBean DataInputStream 数据读取类
 */

public class TemplateHealthGuidanceBeanReader {

    public static final void read(TemplateHealthGuidanceBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setDiagnoseCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDiagnoseName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDoctorGuidance(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setTemplateName(dataInput.readUTF());
    }
}
