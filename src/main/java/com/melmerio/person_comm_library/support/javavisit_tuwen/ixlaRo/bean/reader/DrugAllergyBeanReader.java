/*
 * Reads a DrugAllergyBean's code and then its name from a DataInputStream; each UTF string is
 * present only when its preceding boolean flag is true.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DrugAllergyBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DrugAllergyBeanReader {

	public static final void read(DrugAllergyBean drugallergybean, DataInputStream _dis)
			throws IOException {

		if (_dis.readBoolean()) {
			drugallergybean.setCode(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			drugallergybean.setName(_dis.readUTF());
		}
	}

}
