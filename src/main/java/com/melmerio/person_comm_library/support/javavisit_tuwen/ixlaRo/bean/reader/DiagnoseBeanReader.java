/*
 * Fills a DiagnoseBean from a DataInputStream with seven optional strings in a fixed order, each
 * read only when its preceding boolean flag is true. A false flag leaves that field unchanged.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DiagnoseBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DiagnoseBeanReader {

	public static final void read(DiagnoseBean diagnosebean, DataInputStream _dis)
			throws IOException {
		if (_dis.readBoolean()) {
			diagnosebean.setCustomDiagnose(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			diagnosebean.setDiagnoseCode(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			diagnosebean.setDiagnoseCode2(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			diagnosebean.setDiagnoseCode3(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			diagnosebean.setDiagnoseInfo(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			diagnosebean.setDiagnoseInfo2(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			diagnosebean.setDiagnoseInfo3(_dis.readUTF());
		}

	}

}
