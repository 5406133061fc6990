/*
 * Reads an UploadImageBean from a DataInputStream: an optional imagsPath, an unflagged four-byte
 * status, then an optional urlPre, so status sits between the two string slots in the byte stream.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.UploadImageBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * UploadImageBean DataInputStream 数据读取类
 */

public class UploadImageBeanReader {

    public static final void read(UploadImageBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setImagsPath(dataInput.readUTF());
        obj.setStatus(dataInput.readInt());
        if (dataInput.readBoolean())
            obj.setUrlPre(dataInput.readUTF());
    }
}
