/*
 * Reads a ChatMsgBean from a DataInputStream, mixing flagged optional strings with numeric fields
 * that are always read, in the fixed order the stream uses.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ChatMsgBeanReader {

    public static final void read(ChatMsgBean chatmsgbean, DataInputStream _dis)
            throws IOException {
        if (_dis.readBoolean()) {
            chatmsgbean.setClientName(_dis.readUTF());
        }
        // The client type int has no presence flag and is always read.
        chatmsgbean.setClientType(_dis.readInt());
        if (_dis.readBoolean()) {
            chatmsgbean.setDoctorId(_dis.readUTF());
        }
        if (_dis.readBoolean()) {
            chatmsgbean.setMsg(_dis.readUTF());
        }
        chatmsgbean.setMsgTime(_dis.readLong());
        chatmsgbean.setMsgType(_dis.readInt());
    }

}
