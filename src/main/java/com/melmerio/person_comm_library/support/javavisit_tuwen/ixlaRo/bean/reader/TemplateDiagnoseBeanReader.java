/*
 * Top of the diagnose-template chain: reads an optional name, then an optional array of
 * TemplateDiagnoseBean2, each filled by TemplateDiagnoseBean2Reader and possibly holding its own
 * TemplateDiagnoseBean3 array. Every nested read takes bytes from the same stream, so the byte
 * order across all three readers must stay in step.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean2;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * TemplateDiagnoseBean DataInputStream 数据读取类
 */

public class TemplateDiagnoseBeanReader {

    public static final void read(TemplateDiagnoseBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setName(dataInput.readUTF());
        // This uses the same array layout as the nested readers: flag, non-negative count, then a
        // flag per element, where a false element flag stores null in that slot.
        if (dataInput.readBoolean()) {
            int count = dataInput.readInt();
            if (count < 0)
                throw new IOException("Invalid array length: " + count);
            List<TemplateDiagnoseBean2> thisObjs = new ArrayList<TemplateDiagnoseBean2>();
            for (int i = 0; i < count; i++) {
                TemplateDiagnoseBean2 item = null;
                if (dataInput.readBoolean()) {
                    item = new TemplateDiagnoseBean2();
                    TemplateDiagnoseBean2Reader.read(item, dataInput);
                }
                thisObjs.add(item);
            }
            obj.setBean2s(thisObjs.toArray(new TemplateDiagnoseBean2[thisObjs.size()]));
        }
    }
}
