/*
 * Writes one herb drug entry: code, dosage, dosage unit, name, special usage and template code.
 * Each is a presence flag followed by a writeUTF string. TemplateRecipeHerbsBeanWriter calls this
 * for each non-null drug array element.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeHerbsDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateRecipeHerbsDrugBeanWriter {
	
	static public final void write(TemplateRecipeHerbsDrugBean src, DataOutputStream dst, int iVersion) throws IOException {
		if(src.getCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getCode());
		}
		// Dosage and its unit are written as separate strings. A dosage "10" with unit "g" writes
		// true, 0, 2, '1', '0', then true, 0, 1, 'g'.
		if(src.getDosage() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDosage());
		}
		if(src.getDosageUnit() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDosageUnit());
		}
		if(src.getName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getName());
		}
		if(src.getSpecialUsage() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getSpecialUsage());
		}
		if(src.getTemplateCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getTemplateCode());
		}
	}
	
}
