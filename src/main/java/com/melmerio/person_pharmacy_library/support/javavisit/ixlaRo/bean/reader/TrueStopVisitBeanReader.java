/*
 * Fills a TrueStopVisitBean with its apply id, a UTF string read only when the preceding boolean
 * flag is true.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TrueStopVisitBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TrueStopVisitBeanReader
{
		public static final void read(TrueStopVisitBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setApplyId(dataInputStream.readUTF());
		}
}
