/*
 * Fills a DrugDefaultAttributeBean from a DataInputStream with seven optional strings, advice
 * through usage, each read only after a true boolean flag. BranchDrugListBeanReader also calls it
 * for each present array element, so it must consume exactly this element's bytes and no more.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DrugDefaultAttributeBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DrugDefaultAttributeBeanReader {

	public static final void read(DrugDefaultAttributeBean drugdefaultattributebean, DataInputStream _dis)
			throws IOException {
		if (_dis.readBoolean()) {
			drugdefaultattributebean.setAdvice(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			drugdefaultattributebean.setBuycount(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			drugdefaultattributebean.setDaycount(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			drugdefaultattributebean.setDosage(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			drugdefaultattributebean.setDosageunit(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			drugdefaultattributebean.setFrequency(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			drugdefaultattributebean.setUsage(_dis.readUTF());
		}

	}

}
