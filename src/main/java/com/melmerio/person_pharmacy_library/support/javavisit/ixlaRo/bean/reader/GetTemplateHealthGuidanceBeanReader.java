/*
 * Fills a guidance-template request from an optional key string, guarded by a presence flag,
 * followed by an int scope read with no flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetTemplateHealthGuidanceBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetTemplateHealthGuidanceBean Reader
 */
public class GetTemplateHealthGuidanceBeanReader {

    /**
     * 反序列化GetTemplateHealthGuidanceBean
     *
     * @param bean GetTemplateHealthGuidanceBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetTemplateHealthGuidanceBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setKey(din.readUTF());
        }

        // Four big-endian bytes are consumed whether or not a key was present.
        bean.setScope(din.readInt());
    }
}
