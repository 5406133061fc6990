/*
 * Writes a HerbsTemplateBean as a raw int followed by six flagged strings in a fixed order. The
 * int is four bytes with no null flag; each string is a boolean presence byte and, when true, a
 * writeUTF value.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.HerbsTemplateBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class HerbsTemplateBeanWriter{
    public static final void write(HerbsTemplateBean obj,DataOutputStream output,int protol)throws IOException{
		output.writeInt(obj.getDayCount());
		// From here on every value may be absent, so a reader must check each flag before calling
		// readUTF.
		if (obj.getDiagnoseCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseCode());
		}
		if (obj.getDiagnoseName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseName());
		}
		if (obj.getRemark()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getRemark());
		}
		if (obj.getScope()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getScope());
		}
		if (obj.getTemplateName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getTemplateName());
		}
		if (obj.getUsage()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getUsage());
		}
    }
}
