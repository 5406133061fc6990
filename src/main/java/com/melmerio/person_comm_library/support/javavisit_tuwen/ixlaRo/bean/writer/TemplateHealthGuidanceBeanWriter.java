/*
 * Writes a TemplateHealthGuidanceBean as four flagged strings: diagnose code, diagnose name,
 * doctor guidance, template name. Unlike TemplateHealthBeanWriter, it has no drug list and no
 * doctor, hospital or template codes.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TemplateHealthGuidanceBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateHealthGuidanceBeanWriter {
	
	static public final void write(TemplateHealthGuidanceBean src, DataOutputStream dst, int iVersion) throws IOException {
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
		// If any string here encodes to more than 65535 bytes in modified UTF-8, writeUTF throws
		// UTFDataFormatException and the earlier fields stay written.
		if(src.getDoctorGuidance() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDoctorGuidance());
		}
		if(src.getTemplateName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getTemplateName());
		}
	}
	
}
