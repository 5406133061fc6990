/*
 * Serializes a TemplateRecipeWesternBean as seven flagged strings, then an optional array of
 * western drug entries. The strings are diagnose code and name, doctor code, hospital code, scope,
 * and template code and name. TemplateRecipeWesternDrugBeanWriter writes each non-null entry in
 * place, so an entry's bytes follow its flag with no length prefix.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeWesternBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeWesternDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateRecipeWesternBeanWriter {
	
	static public final void write(TemplateRecipeWesternBean src, DataOutputStream dst, int iVersion) throws IOException {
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
		// Unlike the herbs template, this bean has no day count, remark or usage, so scope comes
		// directly after hospital code.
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
		if(src.getTemplateRecipeWesternDrugBeans() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			// The count is the array length in big-endian form. An array of two writes 00 00 00 02
			// before the first element flag.
			int counts1 = src.getTemplateRecipeWesternDrugBeans().length;
			dst.writeInt(counts1);
			for (TemplateRecipeWesternDrugBean value : src.getTemplateRecipeWesternDrugBeans()) {
				if(value == null) { 
					dst.writeBoolean(false);
				} else {
					dst.writeBoolean(true);
					TemplateRecipeWesternDrugBeanWriter.write(value, dst, iVersion);
				}
			}
		}
	}
	
}
