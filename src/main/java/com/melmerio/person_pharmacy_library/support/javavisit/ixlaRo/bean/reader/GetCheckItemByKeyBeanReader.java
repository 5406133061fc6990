/*
 * Fills a lookup request from two optional strings read in order, code then key, each preceded by
 * a presence flag. Either can be absent on its own without disturbing the other's position.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetCheckItemByKeyBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetCheckItemByKeyBean Reader
 */
public class GetCheckItemByKeyBeanReader {

    /**
     * 反序列化GetCheckItemByKeyBean
     *
     * @param bean GetCheckItemByKeyBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetCheckItemByKeyBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setKey(din.readUTF());
        }
    }
}
