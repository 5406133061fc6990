/*
 * Writes the top level of a template diagnose tree: a flagged name, then an optional array. Its
 * entries go through TemplateDiagnoseBean2Writer, which in turn writes the TemplateDiagnoseBean3
 * arrays.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean2;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateDiagnoseBeanWriter {
	
	static public final void write(TemplateDiagnoseBean src, DataOutputStream dst, int iVersion) throws IOException {
		if(src.getName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getName());
		}
		// A null array gives one false byte. An empty array gives true and a four-byte zero count.
		if(src.getBean2s() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			int counts1 = src.getBean2s().length;
			dst.writeInt(counts1);
			for (TemplateDiagnoseBean2 value : src.getBean2s()) {
				if(value == null) { 
					dst.writeBoolean(false);
				} else {
					dst.writeBoolean(true);
					TemplateDiagnoseBean2Writer.write(value, dst, iVersion);
				}
			}
		}
	}
	
}
