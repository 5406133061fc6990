/*
 * Serializes a TemplateHealthBean as seven flagged strings in a fixed order: diagnose code and
 * name, doctor code, guidance, hospital code, template code and name. An optional drug list
 * follows, written through TemplateHealthDrugBeanWriter. The list comes last, so every string must
 * be read before its count.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TemplateHealthBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateHealthDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateHealthBeanWriter {
	
	static public final void write(TemplateHealthBean src, DataOutputStream dst, int iVersion) throws IOException {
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
		if(src.getDoctorGuidance() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDoctorGuidance());
		}
		if(src.getHospitalCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getHospitalCode());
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
		// A list of three drugs writes true and the int 3, then three flag bytes, each followed by
		// that drug's code and name when the drug is present.
		if(src.getDrugList() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			int counts1 = src.getDrugList().length;
			dst.writeInt(counts1);
			for (TemplateHealthDrugBean value : src.getDrugList()) {
				if(value == null) { 
					dst.writeBoolean(false);
				} else {
					dst.writeBoolean(true);
					// The same stream and version are passed down unchanged. Nested bytes
					// therefore sit inline right after their flag with no length marker, and a
					// reader must parse them fully to find the next element.
					TemplateHealthDrugBeanWriter.write(value, dst, iVersion);
				}
			}
		}
	}
	
}
