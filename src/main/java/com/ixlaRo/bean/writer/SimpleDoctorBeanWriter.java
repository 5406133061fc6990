/*
 * Serializes a doctor summary bean onto a DataOutputStream: six nullable strings, each written as
 * a presence flag and then its modified UTF-8 text only when set, followed by two ints and one
 * boolean. A reader must consume the values in exactly this order, and the bean must be non-null
 * because its getters are called directly.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.SimpleDoctorBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SimpleDoctorBeanWriter {
	public final static void write(SimpleDoctorBean bean, DataOutputStream out, int version) throws IOException {
		if (bean.getDeptname() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDeptname());
		}
		if (bean.getDoctorId() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDoctorId());
		}
		if (bean.getExpert() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getExpert());
		}
		if (bean.getHeadPic() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getHeadPic());
		}
		if (bean.getName() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getName());
		}
		if (bean.getSex() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getSex());
		}
		// Ints take four big-endian bytes with no presence flag, so both are always written.
		out.writeInt(bean.getTest());
		out.writeInt(bean.getWaitNum());
		out.writeBoolean(bean.isOnline());
	}
}
