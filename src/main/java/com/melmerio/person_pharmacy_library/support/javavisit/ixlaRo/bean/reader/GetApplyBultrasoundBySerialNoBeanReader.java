/*
 * Fills a request record with a single optional serial number. The stream holds one presence byte
 * and then, if that byte is non-zero, a string with a two-byte length prefix; otherwise the serial
 * number setter is never called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetApplyBultrasoundBySerialNoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetApplyBultrasoundBySerialNoBean Reader
 */
public class GetApplyBultrasoundBySerialNoBeanReader {

    /**
     * 反序列化GetApplyBultrasoundBySerialNoBean
     *
     * @param bean GetApplyBultrasoundBySerialNoBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetApplyBultrasoundBySerialNoBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setSerialNo(din.readUTF());
        }
    }
}
