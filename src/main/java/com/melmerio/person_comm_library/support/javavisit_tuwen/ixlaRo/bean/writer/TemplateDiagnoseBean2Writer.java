/*
 * Writes a TemplateDiagnoseBean2 as a flagged section string, then an optional array of
 * TemplateDiagnoseBean3 entries, each passed to TemplateDiagnoseBean3Writer.
 * TemplateDiagnoseBeanWriter calls this method for each of its own entries, which gives three
 * levels of nesting.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean2;
import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean3;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateDiagnoseBean2Writer {
	
	static public final void write(TemplateDiagnoseBean2 src, DataOutputStream dst, int iVersion) throws IOException {
		if(src.getSection() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getSection());
		}
		if(src.getBean3s() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			// The count is the full array length, null slots included, because each slot still
			// gets its own flag byte below.
			int counts1 = src.getBean3s().length;
			dst.writeInt(counts1);
			for (TemplateDiagnoseBean3 value : src.getBean3s()) {
				if(value == null) { 
					dst.writeBoolean(false);
				} else {
					dst.writeBoolean(true);
					TemplateDiagnoseBean3Writer.write(value, dst, iVersion);
				}
			}
		}
	}
	
}
