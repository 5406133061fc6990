/*
 * Fills an init-data request with an optional pharmacy code. A presence byte comes first, and only
 * if it is non-zero does a string with a two-byte length prefix follow; a missing code consumes
 * just the single flag byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetInitDataByPharmacyBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetInitDataByPharmacyBean Reader
 */
public class GetInitDataByPharmacyBeanReader {

    /**
     * 反序列化GetInitDataByPharmacyBean
     *
     * @param bean GetInitDataByPharmacyBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetInitDataByPharmacyBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setPharmacyCode(din.readUTF());
        }
    }
}
