/*
 * Rebuilds a WesternDrugBean from a DataInputStream by reading its string fields one by one in a
 * fixed order. Each field is stored as a one-byte presence flag, followed by a readUTF string only
 * when the flag is true; a false flag means nothing else for that field is in the stream. The
 * order of reads is itself the wire format, so it must match the producing writer field for field,
 * or every later read falls out of step.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.WesternDrugBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 西药读取器
 * 
 */
public class WesternDrugBeanReader {

	/**
	 * Fills the caller's bean in place instead of returning one. A field whose flag reads false
	 * gets no setter call, so it keeps whatever value the bean already held, and reusing one bean
	 * across records carries old values forward. An IOException, such as EOFException on a short
	 * stream, leaves the bean partly filled.
	 */
	public static final void read(WesternDrugBean bean, DataInputStream dis)
			throws IOException {
		boolean notEmpty = false;
		// readBoolean treats any nonzero byte as true. Example: the bytes 01 00 02 followed by two
		// single-byte characters set adr to that two-character string and consume 5 bytes, while a
		// lone 00 consumes 1 byte and leaves adr untouched.
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setAdr(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setAliascn(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setBasemed(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setBuyUnit(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setChildrentaboo(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setCode(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setCodename(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setCommonUse(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setComposition(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setContraindication(dis.readUTF());
		}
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
			bean.setDrugattribute(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setElderlytaboo(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setFormula(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setGongneng(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setInteraction(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setIsReport(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setLeastUnit(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setListimgUrl(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setMedcare(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setNamecn(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setNameen(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setNewotc(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setNote(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setPackingNum(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setPharmacology(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setPinyin(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setPregnantwomentaboo(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setPrice(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setRefcorpaddress(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setRefdrugcompanyname(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setSalesFlag(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setShelflife(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setSpecification(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setStandbyDosage(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setStorage(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setTitleimgUrl(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setUnit(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setUsage(dis.readUTF());
		}
		// This is the last field, so after it the stream sits on the first byte past this bean,
		// which is where a caller reading a following record continues.
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setYongfa(dis.readUTF());
		}
	}

}
