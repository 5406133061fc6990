/*
 * Reads a DrugListBean from a DataInputStream as five optional strings in this order: code,
 * dosage, dosage unit, name and special usage. Each string follows a boolean presence flag and is
 * skipped when the flag is false.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DrugListBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DrugListBeanReader {

	public static final void read(DrugListBean druglistbean, DataInputStream _dis)
			throws IOException {
		if (_dis.readBoolean()) {
			druglistbean.setCode(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			druglistbean.setDosage(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			druglistbean.setDosageUnit(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			druglistbean.setName(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			druglistbean.setSpecialUsage(_dis.readUTF());
		}

	}

}
