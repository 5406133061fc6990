/*
 * Writes a ChatMsgBean as three optional strings (client name, doctor id, message), each behind a
 * presence byte, mixed with fixed-size values that are always written: client type and message
 * type as 4-byte ints and message time as an 8-byte long.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class ChatMsgBeanWriter {
    public static final void write(ChatMsgBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getClientName() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                dos.writeUTF(bean.getClientName());
        }
        dos.writeInt(bean.getClientType());
        if (bean.getDoctorId() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                dos.writeUTF(bean.getDoctorId());
        }
        if (bean.getMsg() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                dos.writeUTF(bean.getMsg());
        }
        // Example: with all three strings null, the bean takes 1+4+1+1+8+4 = 19 bytes.
        dos.writeLong(bean.getMsgTime());
        dos.writeInt(bean.getMsgType());
    }
}
