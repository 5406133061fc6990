/*
 * Writes a SendMessageToOtherBean as four optional strings in order: message, message time,
 * message type and operation code. Each is one boolean byte followed, when that byte is true, by a
 * length-prefixed writeUTF string, and time and type are sent as text.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SendMessageToOtherBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SendMessageToOtherBeanWriter {
    public static final void write(SendMessageToOtherBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getMsg() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            // For a message whose encoded form exceeds 65535 bytes, writeUTF throws
            // UTFDataFormatException after the presence byte is already out.
            dos.writeUTF(bean.getMsg());
        }
        if (bean.getMsgTime() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getMsgTime());
        }
        if (bean.getMsgType() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getMsgType());
        }
        if (bean.getOperationCode() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getOperationCode());
        }
    }
}
