/*
 * Fills an examination-list request from an unflagged four-byte count followed by an optional user
 * id string guarded by a presence flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetExaminationListBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetExaminationListBean Reader
 */
public class GetExaminationListBeanReader {

    /**
     * 反序列化GetExaminationListBean
     *
     * @param bean GetExaminationListBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetExaminationListBean bean, DataInputStream din) throws IOException {
        // The count comes first and is always read, even when it is zero.
        bean.setCount(din.readInt());

        if (din.readBoolean()) {
            bean.setUserId(din.readUTF());
        }
    }
}
