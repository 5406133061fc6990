/*
 * Serializes a WesternDrugBean as forty-one optional strings and nothing else. Each field is a
 * one-byte flag and, when that flag is true, a writeUTF string holding a two-byte byte length and
 * the modified UTF-8 text. No tags, counts or version data are written, so the layout depends only
 * on field order, and a reader must consume the same forty-one flags in the same sequence. With
 * every field null the record is 41 zero bytes.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.WesternDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class WesternDrugBeanWriter {
	/**
	 * A null bean fails with NullPointerException on the first getter, before anything is written.
	 * An exception on a later field leaves the earlier fields already in the stream, because
	 * nothing written is undone.
	 */
	public static final void write(WesternDrugBean bean,DataOutputStream output, int protol)throws IOException  {
		// writeBoolean writes a single byte, 1 for true and 0 for false.
		if (bean.getAdr()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			// writeUTF spends one byte per character in the range 1 to 127 and two or three on the
			// others. So a value of 30,000 three-byte characters needs 90,000 bytes, passes the
			// 65535 limit, and throws UTFDataFormatException after its true flag is written.
			output.writeUTF(bean.getAdr());
		}
		// An empty string is not treated as null. It writes a true flag and a zero length, three
		// bytes, where null writes one byte.
		if (bean.getAliascn()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getAliascn());
		}
		if (bean.getBasemed()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getBasemed());
		}
		if (bean.getBuyUnit()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getBuyUnit());
		}
		if (bean.getChildrentaboo()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getChildrentaboo());
		}
		if (bean.getCode()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getCode());
		}
		if (bean.getCodename()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getCodename());
		}
		if (bean.getCommonUse()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getCommonUse());
		}
		if (bean.getComposition()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getComposition());
		}
		if (bean.getContraindication()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getContraindication());
		}
		// Dosage and dosage unit are strings like every other field of this record; no field here
		// is sent as a number.
		if (bean.getDosage()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDosage());
		}
		if (bean.getDosageUnit()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDosageUnit());
		}
		if (bean.getDrugattribute()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDrugattribute());
		}
		if (bean.getElderlytaboo()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getElderlytaboo());
		}
		if (bean.getFormula()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getFormula());
		}
		if (bean.getGongneng()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getGongneng());
		}
		if (bean.getInteraction()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getInteraction());
		}
		// isReport is sent through the string layout, not with writeBoolean, so its text is
		// carried exactly as the getter returns it.
		if (bean.getIsReport()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getIsReport());
		}
		if (bean.getLeastUnit()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getLeastUnit());
		}
		if (bean.getListimgUrl()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getListimgUrl());
		}
		if (bean.getMedcare()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getMedcare());
		}
		if (bean.getNamecn()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getNamecn());
		}
		if (bean.getNameen()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getNameen());
		}
		if (bean.getNewotc()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getNewotc());
		}
		if (bean.getNote()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getNote());
		}
		// Packing number is also text, so any numeric meaning it has is left to the reader.
		if (bean.getPackingNum()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getPackingNum());
		}
		if (bean.getPharmacology()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getPharmacology());
		}
		if (bean.getPinyin()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getPinyin());
		}
		if (bean.getPregnantwomentaboo()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getPregnantwomentaboo());
		}
		// Price is passed as text, so no rounding or numeric conversion happens here.
		if (bean.getPrice()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getPrice());
		}
		if (bean.getRefcorpaddress()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getRefcorpaddress());
		}
		if (bean.getRefdrugcompanyname()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getRefdrugcompanyname());
		}
		if (bean.getSalesFlag()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getSalesFlag());
		}
		if (bean.getShelflife()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getShelflife());
		}
		if (bean.getSpecification()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getSpecification());
		}
		if (bean.getStandbyDosage()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getStandbyDosage());
		}
		if (bean.getStorage()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getStorage());
		}
		if (bean.getTitleimgUrl()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getTitleimgUrl());
		}
		if (bean.getUnit()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getUnit());
		}
		if (bean.getUsage()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getUsage());
		}
		// This is the final field. The next bytes in the stream belong to whatever the caller
		// writes after this record.
		if (bean.getYongfa()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getYongfa());
		}
	}
}
