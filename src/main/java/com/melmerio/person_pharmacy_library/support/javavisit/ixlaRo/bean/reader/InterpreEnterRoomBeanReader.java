/*
 * Fills an InterpreEnterRoomBean with its apply id, read as a UTF string only when the preceding
 * boolean flag is true; otherwise the id is left unset.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreEnterRoomBean;

import java.io.DataInputStream;
import java.io.IOException;

public class InterpreEnterRoomBeanReader
{
		public static final void read(InterpreEnterRoomBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setApplyId(dataInputStream.readUTF());
		}
}
