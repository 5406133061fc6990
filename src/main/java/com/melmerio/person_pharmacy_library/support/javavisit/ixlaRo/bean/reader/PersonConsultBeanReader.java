/*
 * Fills a PersonConsultBean from a DataInputStream with a fixed sequence of sixteen values.
 * Fourteen are optional UTF strings, each preceded by a boolean presence flag, and two are ints
 * (marriage code and sex) that are always present. The order here is the wire format, so
 * inserting, removing or reordering a read misaligns every later field.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.PersonConsultBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PersonConsultBeanReader
{
		public static final void read(PersonConsultBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setAddress(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setApplyId(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setBirthDate(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setCensusAddress(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setCridCode(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setFixPhone(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setJobType(dataInputStream.readUTF());
			// Marriage code has no flag: its four int bytes sit between the job type entry and the
			// phone entry.
			bean.setMarriageCode(dataInputStream.readInt());
			if (dataInputStream.readBoolean())
			bean.setPhone(dataInputStream.readUTF());
			// Sex is likewise an unflagged int, read between phone and user name.
			bean.setSex(dataInputStream.readInt());
			if (dataInputStream.readBoolean())
			bean.setUserName(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setWeight(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setYpAllergic(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setAge(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setMarriageName(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setSexName(dataInputStream.readUTF());
		}
}
