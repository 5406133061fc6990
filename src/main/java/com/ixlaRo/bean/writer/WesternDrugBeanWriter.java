/*
 * Serializes a western drug bean as forty-one nullable string fields and nothing else, each
 * written as a boolean presence flag followed, only when the value is non-null, by writeUTF's
 * two-byte length and modified UTF-8 bytes. The fields go out in alphabetical order of their
 * property names, and that order is the whole format: a reader has to take them back in the same
 * sequence. The bean must be non-null, since its getters are called directly.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.WesternDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class WesternDrugBeanWriter {
	public final static void write(WesternDrugBean bean, DataOutputStream out, int version) throws IOException {
		// A null value writes a single zero byte; a non-null one writes a one byte, a two-byte
		// length and the encoded text, so "abc" costs 1 + 2 + 3 = 6 bytes.
		if (bean.getAdr() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getAdr());
		}
		if (bean.getAliascn() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getAliascn());
		}
		if (bean.getBasemed() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getBasemed());
		}
		if (bean.getBuyUnit() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getBuyUnit());
		}
		if (bean.getChildrentaboo() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getChildrentaboo());
		}
		// Code and codename are separate flagged entries; a reader that skips one flag misreads
		// every later field.
		if (bean.getCode() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getCode());
		}
		if (bean.getCodename() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getCodename());
		}
		if (bean.getCommonUse() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getCommonUse());
		}
		if (bean.getComposition() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getComposition());
		}
		if (bean.getContraindication() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getContraindication());
		}
		// Dosage values are strings here, not numbers, so whatever text the bean holds is encoded
		// as is.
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
		if (bean.getDrugattribute() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDrugattribute());
		}
		if (bean.getElderlytaboo() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getElderlytaboo());
		}
		if (bean.getFormula() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getFormula());
		}
		if (bean.getGongneng() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getGongneng());
		}
		if (bean.getInteraction() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getInteraction());
		}
		// isReport comes from a String getter, not a boolean, so it follows the same flag-and-text
		// pattern instead of writeBoolean.
		if (bean.getIsReport() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getIsReport());
		}
		if (bean.getLeastUnit() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getLeastUnit());
		}
		// Each block is independent: a null earlier field never affects whether later fields are
		// written.
		if (bean.getListimgUrl() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getListimgUrl());
		}
		if (bean.getMedcare() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getMedcare());
		}
		if (bean.getNamecn() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getNamecn());
		}
		if (bean.getNameen() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getNameen());
		}
		if (bean.getNewotc() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getNewotc());
		}
		if (bean.getNote() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getNote());
		}
		// Packing number and, further down, price are also written as strings, so any numeric
		// formatting is left to the bean.
		if (bean.getPackingNum() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getPackingNum());
		}
		// writeUTF throws UTFDataFormatException when a value encodes to more than 65535 bytes;
		// the true flag is already written by then, so the stream is left mid-record.
		if (bean.getPharmacology() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getPharmacology());
		}
		if (bean.getPinyin() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getPinyin());
		}
		if (bean.getPregnantwomentaboo() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getPregnantwomentaboo());
		}
		if (bean.getPrice() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getPrice());
		}
		if (bean.getRefcorpaddress() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getRefcorpaddress());
		}
		if (bean.getRefdrugcompanyname() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getRefdrugcompanyname());
		}
		if (bean.getSalesFlag() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getSalesFlag());
		}
		// Nothing records how many fields follow, so adding, removing or moving a block changes
		// the layout for every reader.
		if (bean.getShelflife() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getShelflife());
		}
		if (bean.getSpecification() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getSpecification());
		}
		if (bean.getStandbyDosage() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getStandbyDosage());
		}
		if (bean.getStorage() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getStorage());
		}
		if (bean.getTitleimgUrl() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getTitleimgUrl());
		}
		if (bean.getUnit() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getUnit());
		}
		if (bean.getUsage() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getUsage());
		}
		// Last field; with all forty-one values null the record is exactly 41 bytes, and no
		// terminator or length prefix follows.
		if (bean.getYongfa() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getYongfa());
		}
	}
}
