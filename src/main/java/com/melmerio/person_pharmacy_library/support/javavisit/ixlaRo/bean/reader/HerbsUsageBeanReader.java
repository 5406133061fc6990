/*
 * Fills a HerbsUsageBean from a DataInputStream in fixed order: a four-byte int day count, then
 * remark and usage, each read as a UTF string only when its boolean flag is true.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HerbsUsageBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HerbsUsageBeanReader
{
		public static final void read(HerbsUsageBean bean, DataInputStream dataInputStream) throws IOException {
			bean.setDayCount(dataInputStream.readInt());
			if (dataInputStream.readBoolean())
			bean.setRemark(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setUsage(dataInputStream.readUTF());
		}
}
