/*
 * Fills a SetSystemInfomationAndPushBean with an optional, flag-guarded message string, followed
 * by a push int that is always read, even when the message is absent.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SetSystemInfomationAndPushBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SetSystemInfomationAndPushBeanReader
{
		public static final void read(SetSystemInfomationAndPushBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setMsg(dataInputStream.readUTF());
			bean.setPush(dataInputStream.readInt());
		}
}
