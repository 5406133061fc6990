/*
 * Reads a WesternDrugListBean in the same flag-then-string form as the other readers, except that
 * the buy count and day count are stored as plain ints with no presence flag.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 普通用户西药详情list读取器
 * 
 */
public class WesternDrugListBeanReader {

	public static final void read(WesternDrugListBean bean, DataInputStream dis)
			throws IOException {
		boolean notEmpty = false;
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setAdvice(dis.readUTF());
		}
		// buyCount is a bare 4-byte big-endian int, so it is always set. Dropping or moving this
		// read would shift every later read by four bytes; the same holds for dayCount below.
		bean.setBuyCount(dis.readInt());
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setBuyUnit(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setCode(dis.readUTF());
		}
		bean.setDayCount(dis.readInt());
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setDosage(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setDosageUnit(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setFrequency(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setNamecn(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setPrice(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setUsage(dis.readUTF());
		}
	}

}
