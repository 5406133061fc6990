/*
 * Fills a SearchDoctorBean with search key, client id and big dept name, in that order, each read
 * as a UTF string only when its boolean flag is true.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SearchDoctorBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SearchDoctorBeanReader
{
		public static final void read(SearchDoctorBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setSearchKey(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setClientId(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setBigDeptName(dataInputStream.readUTF());
		}
}
