/*
 * Serializes a WesternDrugListBean as nine optional flag-prefixed strings plus two unflagged
 * four-byte ints. In the sequence, buy count comes second and day count fifth.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class WesternDrugListBeanWriter {
	public static final void write(WesternDrugListBean bean,DataOutputStream output, int protol)throws IOException  {
		if (bean.getAdvice()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getAdvice());
		}
		// Written as an int with no presence flag. This differs from the template recipe record,
		// which sends buy count and day count as optional strings.
		output.writeInt(bean.getBuyCount());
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
		// Example: all strings null, buyCount 2 and dayCount 7 give 1 + 4 + 1 + 1 + 4 + 6 = 17
		// bytes, with the ints sent as 00 00 00 02 and 00 00 00 07.
		output.writeInt(bean.getDayCount());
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
		if (bean.getUsage()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getUsage());
		}
	}
}
