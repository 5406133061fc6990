/*
 * Reads a DicByIdBean's id and then its name from a DataInputStream; each string follows a boolean
 * flag and is skipped when the flag is false.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DicByIdBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DicByIdBeanReader {

	public static final void read(DicByIdBean dicbyidbean, DataInputStream _dis)
			throws IOException {

		if (_dis.readBoolean()) {
			dicbyidbean.setId(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			dicbyidbean.setName(_dis.readUTF());
		}

	}

}
