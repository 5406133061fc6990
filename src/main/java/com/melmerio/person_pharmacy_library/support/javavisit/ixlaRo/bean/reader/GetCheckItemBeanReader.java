package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetCheckItemBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetCheckItemBean Reader
 */
public class GetCheckItemBeanReader {

    /**
     * 反序列化GetCheckItemBean
     *
     * @param bean GetCheckItemBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetCheckItemBean bean, DataInputStream din) throws IOException {
    }
}
