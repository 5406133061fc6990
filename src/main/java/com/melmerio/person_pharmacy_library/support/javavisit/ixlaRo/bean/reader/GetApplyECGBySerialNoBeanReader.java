/*
 * Reads one optional serial number into the request. A boolean flag is followed, only when true,
 * by a length-prefixed modified UTF-8 string, so an absent value consumes exactly one byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetApplyECGBySerialNoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetApplyECGBySerialNoBean Reader
 */
public class GetApplyECGBySerialNoBeanReader {

    /**
     * 反序列化GetApplyECGBySerialNoBean
     *
     * @param bean GetApplyECGBySerialNoBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetApplyECGBySerialNoBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setSerialNo(din.readUTF());
        }
    }
}
