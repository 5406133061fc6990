/*
 * Fills a BranchDrugListBean from a DataInputStream in a fixed order: three optional strings, then
 * two optional arrays of nested beans. DrugDefaultAttributeBeanReader and WesternDrugBeanReader
 * read those array elements from the same stream. A boolean presence flag comes before each
 * optional value. When the flag is false, nothing more is consumed and the setter is skipped, so
 * the bean keeps its prior value. The reads must follow the order in which the stream was written,
 * because one skipped or extra read shifts every later field.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.BranchDrugListBean;
import com.melmerio.person_comm_library.model.valueObject.DrugDefaultAttributeBean;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BranchDrugListBeanReader {

	public static final void read(BranchDrugListBean branchdruglistbean, DataInputStream _dis)
			throws IOException {
		if (_dis.readBoolean()) {
			branchdruglistbean.setBranchName(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			branchdruglistbean.setIcdCode(_dis.readUTF());
		}
		if (_dis.readBoolean()) {
			branchdruglistbean.setIcdName(_dis.readUTF());
		}

		if (_dis.readBoolean()) {
			int count = readLength(_dis);
			List<DrugDefaultAttributeBean> drugdefaultattributebean = new ArrayList<DrugDefaultAttributeBean>();
			for(int i = 0; i < count; i++){
				DrugDefaultAttributeBean item = null;
				// A false element flag stores a null slot, so the array length still equals count.
				if(_dis.readBoolean()){
					item=new DrugDefaultAttributeBean();
					DrugDefaultAttributeBeanReader.read(item, _dis);
				}
				drugdefaultattributebean.add(item);
			}
			branchdruglistbean.setDrugDefaultAttributeBeans(drugdefaultattributebean.toArray(new DrugDefaultAttributeBean[drugdefaultattributebean.size()]));
		}
		if (_dis.readBoolean()) {
			int count = readLength(_dis);
			List<WesternDrugBean> westerndrugbean = new ArrayList<WesternDrugBean>();
			for(int i = 0; i < count; i++){
				WesternDrugBean item = null;
				if(_dis.readBoolean()){
					item=new WesternDrugBean();
					WesternDrugBeanReader.read(item, _dis);
				}
				westerndrugbean.add(item);
			}
			branchdruglistbean.setWesternDrugBeans(westerndrugbean.toArray(new WesternDrugBean[westerndrugbean.size()]));
		}

	}

	/**
	 * A negative count is rejected with IOException, and a count of zero yields an empty array.
	 */
	private static int readLength(DataInputStream _dis) throws IOException {
		int length = _dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

}
