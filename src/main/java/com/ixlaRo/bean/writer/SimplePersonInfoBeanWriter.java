/*
 * Writes a person-info bean to a DataOutputStream: one four-byte int, then six nullable strings in
 * a fixed order, each a boolean flag plus writeUTF text only when non-null. Readers must mirror
 * both the order and the flag checks.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.SimplePersonInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SimplePersonInfoBeanWriter {
	public final static void write(SimplePersonInfoBean bean, DataOutputStream out, int version) throws IOException {
		out.writeInt(bean.getAge());
		// A null value writes only a false byte; a non-null one writes a true byte, a two-byte
		// length and the encoded text, so "abc" takes 1 + 2 + 3 = 6 bytes.
		if (bean.getApplyId() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getApplyId());
		}
		if (bean.getName() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getName());
		}
		if (bean.getPersonImg() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getPersonImg());
		}
		if (bean.getSex() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getSex());
		}
		if (bean.getSourceNote() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getSourceNote());
		}
		if (bean.getUserId() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getUserId());
		}
	}
}
