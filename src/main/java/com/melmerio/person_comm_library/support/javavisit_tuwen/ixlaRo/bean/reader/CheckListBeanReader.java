/*
 * Reads a CheckListBean from a DataInputStream: an int check type that is always read, then code
 * and name strings, each behind a boolean presence flag.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.CheckListBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CheckListBeanReader {

	public static final void read(CheckListBean checklistbean, DataInputStream _dis)
			throws IOException {
		checklistbean.setCheckType(_dis.readInt());
		if (_dis.readBoolean()) {
			checklistbean.setCode(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checklistbean.setName(_dis.readUTF());
		}

	}

}
