/*
 * Fills an InterpreReconnectionBean with member code and pass token, each a flag-guarded UTF
 * string, then an int protocol.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreReconnectionBean;

import java.io.DataInputStream;
import java.io.IOException;

public class InterpreReconnectionBeanReader
{
		public static final void read(InterpreReconnectionBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setMemberCode(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setPassToken(dataInputStream.readUTF());
			// The protocol is always present: four big-endian bytes read with no flag, after both
			// strings.
			bean.setProtocol(dataInputStream.readInt());
		}
}
