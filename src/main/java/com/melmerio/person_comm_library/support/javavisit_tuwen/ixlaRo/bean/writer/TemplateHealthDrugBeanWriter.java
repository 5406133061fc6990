/*
 * Writes one drug entry of a health template, its code then its name. Each is a presence flag
 * followed by a writeUTF string when non-null. TemplateHealthBeanWriter calls this for each
 * non-null list element.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TemplateHealthDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateHealthDrugBeanWriter {
	
	static public final void write(TemplateHealthDrugBean src, DataOutputStream dst, int iVersion) throws IOException {
		if(src.getDrugCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDrugCode());
		}
		if(src.getDrugName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDrugName());
		}
	}
	
}
