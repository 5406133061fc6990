/*
 * Reads a CheckItemRecordBean from a DataInputStream, including an optional array of child
 * CheckItemRecordBeans that are decoded by calling read recursively on the same stream. Each child
 * carries the full layout again, including its own optional child array, so the stream forms a
 * tree that is read depth-first. Boolean presence flags guard the optional strings, while the
 * isapply boolean is a value that is always read.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.CheckItemRecordBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CheckItemRecordBeanReader {

	public static final void read(CheckItemRecordBean checkitemrecordbean, DataInputStream _dis)
			throws IOException {

		if (_dis.readBoolean()) {
			checkitemrecordbean.setActualPrice(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitemrecordbean.setCode(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitemrecordbean.setFavouredPrice(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitemrecordbean.setName(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitemrecordbean.setParent(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitemrecordbean.setSerial(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitemrecordbean.setStandardPrice(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			checkitemrecordbean.setType(_dis.readUTF());
		}
		checkitemrecordbean.setIsapply(_dis.readBoolean());
		if (_dis.readBoolean()) {
			int count = readLength(_dis);
			List<CheckItemRecordBean> checkitemrecordbeans=new ArrayList<CheckItemRecordBean>();
			for (int i = 0; i < count; i++) {
				CheckItemRecordBean item = null;
				if (_dis.readBoolean()) {
					item=new CheckItemRecordBean();
					// Recursion depth follows the nesting in the stream, and a child whose list
					// flag is false ends that branch.
					read(item, _dis);
				}
				checkitemrecordbeans.add(item);
			}
			checkitemrecordbean.setList(checkitemrecordbeans.toArray(new CheckItemRecordBean[checkitemrecordbeans.size()]));
		}
	}

	/**
	 * A negative count raises IOException.
	 */
	private static int readLength(DataInputStream _dis) throws IOException {
		int length = _dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

}
