/*
 * Writes a DoctorInitBean's five String fields in a fixed order, each as a boolean null flag
 * followed by a writeUTF value when present. The order is the whole format, so adding or moving a
 * field needs the matching change on the reading side.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.DoctorInitBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DoctorInitBeanWriter{
    public static final void write(DoctorInitBean obj,DataOutputStream output,int protol)throws IOException{
		if (obj.getBeginTerm()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getBeginTerm());
		}
		if (obj.getDiagnoseTerm()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseTerm());
		}
		if (obj.getEndTerm()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getEndTerm());
		}
		if (obj.getLeaveInfo()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getLeaveInfo());
		}
		if (obj.getParameter()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getParameter());
		}
    }
}
