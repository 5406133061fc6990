/*
 * Fills a CheckItemBean from a DataInputStream: six optional strings, each preceded by a boolean
 * presence flag, then two plain booleans.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.CheckItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CheckItemBeanReader {

	public static final void read(CheckItemBean checkitembean, DataInputStream _dis)
			throws IOException {
		if (_dis.readBoolean()) {
			checkitembean.setActualPrice(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitembean.setCode(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitembean.setFavouredPrice(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitembean.setName(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitembean.setParent(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitembean.setStandardPrice(_dis.readUTF());
		}
		// These two booleans are values rather than presence flags, so both are read every time
		// and a false simply stores false.
		checkitembean.setIsapply(_dis.readBoolean());
		checkitembean.setLastNode(_dis.readBoolean());
	}

}
