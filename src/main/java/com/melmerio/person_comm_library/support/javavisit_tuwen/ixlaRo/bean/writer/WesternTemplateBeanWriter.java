/*
 * Writes a WesternTemplateBean as four optional strings: diagnosis code, diagnosis name, scope and
 * template name. Each is a flag byte followed, when present, by a writeUTF string.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.WesternTemplateBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class WesternTemplateBeanWriter {
	/**
	 * The smallest record is four zero bytes. Example: scope "A" alone gives 1 + 1 + (1 + 2 + 1) +
	 * 1 = 7 bytes.
	 */
	public static final void write(WesternTemplateBean bean,DataOutputStream output, int protol)throws IOException  {
		if (bean.getDiagnoseCode()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDiagnoseCode());
		}
		if (bean.getDiagnoseName()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDiagnoseName());
		}
		if (bean.getScope()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getScope());
		}
		if (bean.getTemplateName()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getTemplateName());
		}
	}
}
