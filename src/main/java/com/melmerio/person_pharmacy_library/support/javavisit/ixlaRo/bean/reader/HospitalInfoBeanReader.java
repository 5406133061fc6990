/*
 * Fills a HospitalInfoBean with code, then name. Each value is a boolean flag followed, only when
 * the flag is true, by a UTF string, and a false flag leaves that setter uncalled.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HospitalInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HospitalInfoBeanReader
{
		public static final void read(HospitalInfoBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setCode(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setName(dataInputStream.readUTF());
		}
}
