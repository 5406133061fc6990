/*
 * Fills a SaveTriageBean with target doctor id, user id and doctor code, in that order; each is a
 * boolean flag followed, only when true, by a UTF string.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTriageBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SaveTriageBeanReader
{
		public static final void read(SaveTriageBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setTargetDoctorId(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setUserId(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setDoctorCode(dataInputStream.readUTF());
		}
}
