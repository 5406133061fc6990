/*
 * Fills a TemplateDiagnoseBean2 from a DataInputStream: an optional section string, then an
 * optional array of TemplateDiagnoseBean3 items whose bodies TemplateDiagnoseBean3Reader reads
 * from the same stream. Boolean flags at each level let null elements survive the round trip.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean2;
import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean3;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * TemplateDiagnoseBean2 DataInputStream 数据读取类
 */

public class TemplateDiagnoseBean2Reader {

    public static final void read(TemplateDiagnoseBean2 obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setSection(dataInput.readUTF());
        // The array is laid out as a presence flag, an int count, then a flag and body for each
        // element; true, 2, true, <item>, false yields [item, null].
        if (dataInput.readBoolean()) {
            int count = dataInput.readInt();
            // A negative count is rejected; zero gives an empty array, which differs from the
            // absent case where setBean3s is not called.
            if (count < 0)
                throw new IOException("Invalid array length: " + count);
            List<TemplateDiagnoseBean3> thisObjs = new ArrayList<TemplateDiagnoseBean3>();
            for (int i = 0; i < count; i++) {
                TemplateDiagnoseBean3 item = null;
                if (dataInput.readBoolean()) {
                    item = new TemplateDiagnoseBean3();
                    TemplateDiagnoseBean3Reader.read(item, dataInput);
                }
                thisObjs.add(item);
            }
            obj.setBean3s(thisObjs.toArray(new TemplateDiagnoseBean3[thisObjs.size()]));
        }
    }
}
