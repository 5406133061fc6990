/*
 * Populates a UserLoginResBean from a DataInputStream: four optional strings, then over, overTime,
 * speak and unReadNum as unflagged numbers, then an optional array of ChatMsgBean read one element
 * at a time through ChatMsgBeanReader. The array comes last, so its count and element flags decide
 * how much more of the stream this record consumes.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginResBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * UserLoginResBean DataInputStream 数据读取类
 */

public class UserLoginResBeanReader {

    public static final void read(UserLoginResBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setApplyId(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDoctorId(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDoctorName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setHeadPic(dataInput.readUTF());
        // overTime is the only eight-byte value here; over, speak and unReadNum are four-byte
        // ints.
        obj.setOver(dataInput.readInt());
        obj.setOverTime(dataInput.readLong());
        obj.setSpeak(dataInput.readInt());
        obj.setUnReadNum(dataInput.readInt());
        // Each message slot has its own flag, so true, 2, false, true, <message> yields [null,
        // message]; a negative count throws IOException.
        if (dataInput.readBoolean()) {
            int count = dataInput.readInt();
            if (count < 0)
                throw new IOException("Invalid array length: " + count);
            List<ChatMsgBean> thisObjs = new ArrayList<ChatMsgBean>();
            for (int i = 0; i < count; i++) {
                ChatMsgBean item = null;
                if (dataInput.readBoolean()) {
                    item = new ChatMsgBean();
                    ChatMsgBeanReader.read(item, dataInput);
                }
                thisObjs.add(item);
            }
            obj.setChatMsgBeans(thisObjs.toArray(new ChatMsgBean[thisObjs.size()]));
        }
    }
}
