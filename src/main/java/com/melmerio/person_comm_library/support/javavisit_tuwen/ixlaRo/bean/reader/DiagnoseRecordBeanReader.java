/*
 * Reads a DiagnoseRecordBean's id and name from a DataInputStream, each as a UTF string read only
 * when its preceding boolean flag is true.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DiagnoseRecordBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DiagnoseRecordBeanReader {

	public static final void read(DiagnoseRecordBean diagnoserecordbean, DataInputStream _dis)
			throws IOException {
		if (_dis.readBoolean()) {
			diagnoserecordbean.setId(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			diagnoserecordbean.setName(_dis.readUTF());
		}
	}

}
