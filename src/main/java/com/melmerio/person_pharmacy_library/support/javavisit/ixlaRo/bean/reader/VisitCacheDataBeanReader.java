/*
 * Fills a VisitCacheDataBean with its apply id, read as a UTF string only when the preceding
 * boolean flag is true; otherwise the setter is not called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.VisitCacheDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class VisitCacheDataBeanReader
{
		public static final void read(VisitCacheDataBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setApplyId(dataInputStream.readUTF());
		}
}
