/*
 * Reads one optional doctor id into the request. A boolean presence flag is followed, only when
 * true, by a length-prefixed modified UTF-8 string; when the flag is false the bean's id is left
 * as it was.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetInitDataByDoctorBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetInitDataByDoctorBean Reader
 */
public class GetInitDataByDoctorBeanReader {

    /**
     * 反序列化GetInitDataByDoctorBean
     *
     * @param bean GetInitDataByDoctorBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetInitDataByDoctorBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setDoctorID(din.readUTF());
        }
    }
}
