/*
 * Writes a SymptomItemBean as three flagged UTF strings, in this order: ICD code, name, symptom
 * name.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.SymptomItemBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SymptomItemBeanWriter {
	
	static public final void write(SymptomItemBean src, DataOutputStream dst, int iVersion) throws IOException {
		// A null field costs one byte. A present field costs a flag byte, two length bytes and the
		// encoded text.
		if(src.getIcdCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getIcdCode());
		}
		if(src.getIdcdName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getIdcdName());
		}
		if(src.getSymptomName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getSymptomName());
		}
	}
	
}
