/*
 * Reads a BtypeApplyFormBean from a DataInputStream: four optional strings, each behind a boolean
 * presence flag, then an optional string array. The fields must be read in exactly this order to
 * stay aligned with the stream.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.BtypeApplyFormBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BtypeApplyFormBeanReader {

	public static final void read(BtypeApplyFormBean btypeapplyformbean, DataInputStream _dis)
			throws IOException {
		if (_dis.readBoolean()) {
			btypeapplyformbean.setCheckResult(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			btypeapplyformbean.setRemark(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			btypeapplyformbean.setSigns(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			btypeapplyformbean.setSummary(_dis.readUTF());
		}
		if (_dis.readBoolean()){
			int count = readLength(_dis);
			List<String> strs=new ArrayList<String>();
			for (int i = 0; i < count; i++) {
				String item = null;
				// An element whose flag is false becomes null: with count 2 and flags true then
				// false, the array holds one string followed by null.
				if (_dis.readBoolean())
				item=_dis.readUTF();
				strs.add(item);
			}
			btypeapplyformbean.setItemCodeList(strs.toArray(new String[strs.size()]));
		}
	}

	/**
	 * A negative count fails with IOException before any element is read.
	 */
	private static int readLength(DataInputStream _dis) throws IOException {
		int length = _dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

}
