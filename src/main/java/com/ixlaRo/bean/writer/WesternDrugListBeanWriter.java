/*
 * Writes one drug list entry as two plain ints placed among nine nullable strings, each string a
 * presence boolean plus writeUTF text only when non-null. The ints sit second and fifth with no
 * flag, so a reader must track both kinds in this exact order.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.WesternDrugListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class WesternDrugListBeanWriter {
	public final static void write(WesternDrugListBean bean, DataOutputStream out, int version) throws IOException {
		if (bean.getAdvice() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getAdvice());
		}
		// Buy count is an unflagged four-byte big-endian int, written between the advice and
		// buy-unit blocks.
		out.writeInt(bean.getBuyCount());
		if (bean.getBuyUnit() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getBuyUnit());
		}
		if (bean.getCode() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getCode());
		}
		// Day count likewise always takes four bytes and is the only value between the code and
		// dosage blocks.
		out.writeInt(bean.getDayCount());
		if (bean.getDosage() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDosage());
		}
		if (bean.getDosageUnit() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDosageUnit());
		}
		if (bean.getFrequency() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getFrequency());
		}
		if (bean.getNamecn() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getNamecn());
		}
		if (bean.getPrice() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getPrice());
		}
		if (bean.getUsage() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getUsage());
		}
	}
}
