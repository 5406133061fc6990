/*
 * Fills an InterpreUserLoginBean with member code, name and head picture, in that order.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreUserLoginBean;

import java.io.DataInputStream;
import java.io.IOException;

public class InterpreUserLoginBeanReader
{
		public static final void read(InterpreUserLoginBean bean, DataInputStream dataInputStream) throws IOException {
			// A false flag consumes one byte and leaves that field as the bean already had it.
			if (dataInputStream.readBoolean())
			bean.setMemberCode(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setName(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setHeadPic(dataInputStream.readUTF());
		}
}
