/*
 * Serializes a TemplateRecipeHerbsBean as ten flagged strings, from day count through usage, then
 * an optional array of herb drug entries, each written by TemplateRecipeHerbsDrugBeanWriter. Apart
 * from the array count, every value goes out as text or flags. Fields that look numeric, such as
 * day count, keep whatever string form the bean holds.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeHerbsBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeHerbsDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateRecipeHerbsBeanWriter {
	
	static public final void write(TemplateRecipeHerbsBean src, DataOutputStream dst, int iVersion) throws IOException {
		// Day count is written as a string. A value "7" costs four bytes (flag, two length bytes,
		// one digit), and a null costs one byte.
		if(src.getDayCount() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDayCount());
		}
		if(src.getDiagnoseCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDiagnoseCode());
		}
		if(src.getDiagnoseName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDiagnoseName());
		}
		if(src.getDoctorCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDoctorCode());
		}
		if(src.getHospitalCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getHospitalCode());
		}
		if(src.getRemark() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getRemark());
		}
		if(src.getScope() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getScope());
		}
		if(src.getTemplateCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getTemplateCode());
		}
		if(src.getTemplateName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getTemplateName());
		}
		if(src.getUsage() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getUsage());
		}
		// The drug array is written after all ten strings. Any change to the field order moves
		// where the count falls in the stream.
		if(src.getDrugList() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			int counts1 = src.getDrugList().length;
			dst.writeInt(counts1);
			for (TemplateRecipeHerbsDrugBean value : src.getDrugList()) {
				// A null element writes just false, so the number of slots still matches the array
				// length.
				if(value == null) { 
					dst.writeBoolean(false);
				} else {
					dst.writeBoolean(true);
					TemplateRecipeHerbsDrugBeanWriter.write(value, dst, iVersion);
				}
			}
		}
	}
	
}
