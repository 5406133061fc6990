package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.ApplyGCFormBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ApplyGCFormBeanReader {

    /**
     * Consumes nothing from the stream, so the next reader starts at the same byte position.
     */
    public static final void read(ApplyGCFormBean applygcformbean, DataInputStream _dis)
            throws IOException {
        // No fields are read from the stream for this bean.
    }

}
