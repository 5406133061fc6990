/*
 * Serializes a TemplateRecipeWesternDrugBean as twelve optional strings in a fixed order. Each
 * field is a one-byte presence flag followed, only when the flag is true, by a writeUTF string: a
 * two-byte length, then modified UTF-8 bytes. No names or tags are written, so a reader must take
 * the fields in exactly this sequence.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeWesternDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateRecipeWesternDrugBeanWriter {
	/**
	 * A null bean throws NullPointerException at the first getter, before any byte is written.
	 * Example: advice "ok" with every other field null gives 1 + 2 + 2 = 5 bytes for advice plus
	 * 11 zero flag bytes, 16 bytes in total.
	 */
	public static final void write(TemplateRecipeWesternDrugBean bean,DataOutputStream output, int protol)throws IOException  {
		if (bean.getAdvice()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getAdvice());
		}
		if (bean.getBuyCount()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			// Buy count, and day count below, go out as optional strings here. The drug list
			// writer sends the same two values as four-byte ints, so the two record layouts are
			// not interchangeable.
			output.writeUTF(bean.getBuyCount());
		}
		if (bean.getBuyUnit()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getBuyUnit());
		}
		if (bean.getCode()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getCode());
		}
		if (bean.getDayCount()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDayCount());
		}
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
		if (bean.getFrequency()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getFrequency());
		}
		if (bean.getNamecn()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getNamecn());
		}
		if (bean.getPrice()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getPrice());
		}
		if (bean.getTemplateCode()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getTemplateCode());
		}
		if (bean.getUsage()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getUsage());
		}
	}
}
