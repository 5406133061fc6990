/*
 * Populates a SimplePersonInfoBean from a DataInputStream, reading flagged optional strings mixed
 * with unflagged numbers in one fixed order. If the stream ends early, the underlying
 * DataInputStream read throws EOFException.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * SimplePersonInfoBean DataInputStream 数据读取类
 */

public class SimplePersonInfoBeanReader {

    public static final void read(SimplePersonInfoBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setAge(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setApplyId(dataInput.readUTF());
        // loginTime sits between applyId and name and is read as an eight-byte long with no
        // presence flag.
        obj.setLoginTime(dataInput.readLong());
        if (dataInput.readBoolean())
            obj.setName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setPersonImg(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setSex(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setSourceNote(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setTypeName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setUserId(dataInput.readUTF());
        // videoConsult and yiBao close the record as two unflagged four-byte ints.
        obj.setVideoConsult(dataInput.readInt());
        obj.setYiBao(dataInput.readInt());
    }
}
