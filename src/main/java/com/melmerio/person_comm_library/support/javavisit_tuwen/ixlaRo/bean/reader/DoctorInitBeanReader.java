/*
 * Fills a DoctorInitBean from a DataInputStream with five optional strings in a fixed order. Each
 * string is read only when its preceding boolean flag is true, and a false flag leaves the bean's
 * field as it was.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DoctorInitBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DoctorInitBeanReader {

	public static final void read(DoctorInitBean doctorinitbean, DataInputStream _dis)
			throws IOException {
		if (_dis.readBoolean()) {
			doctorinitbean.setBeginTerm(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			doctorinitbean.setDiagnoseTerm(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			doctorinitbean.setEndTerm(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			doctorinitbean.setLeaveInfo(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			doctorinitbean.setParameter(_dis.readUTF());
		}
	}

}
