/*
 * Fills a SaveAssessmentBean from a DataInputStream: an optional content string behind a boolean
 * flag, then a four-byte score, in that fixed order.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.SaveAssessmentBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * SaveAssessmentBean DataInputStream 数据读取类
 */

public class SaveAssessmentBeanReader {

    public static final void read(SaveAssessmentBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setContent(dataInput.readUTF());
        // The score has no presence flag, so its four bytes are read whether or not content was
        // present.
        obj.setScore(dataInput.readInt());
    }
}
