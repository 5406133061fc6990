/*
 * Fills a SendMessageToOtherBean with message, message time, message type and operation code, in
 * that order. All four are strings, so even time and type arrive as UTF text behind a boolean
 * presence flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SendMessageToOtherBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SendMessageToOtherBeanReader
{
		public static final void read(SendMessageToOtherBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setMsg(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setMsgTime(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setMsgType(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setOperationCode(dataInputStream.readUTF());
		}
}
