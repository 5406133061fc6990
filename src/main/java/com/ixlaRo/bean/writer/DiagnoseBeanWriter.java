/*
 * Writes a DiagnoseBean's seven String fields to the stream in a fixed order, each preceded by a
 * boolean that is false when the value is null and true when a writeUTF string follows. Nothing
 * marks field boundaries, so the reading side depends entirely on this order.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.DiagnoseBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DiagnoseBeanWriter{
    public static final void write(DiagnoseBean obj,DataOutputStream output,int protol)throws IOException{
		// If every field is null, the record is seven zero bytes.
		if (obj.getCustomDiagnose()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getCustomDiagnose());
		}
		if (obj.getDiagnoseCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseCode());
		}
		if (obj.getDiagnoseCode2()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseCode2());
		}
		if (obj.getDiagnoseCode3()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseCode3());
		}
		if (obj.getDiagnoseInfo()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseInfo());
		}
		if (obj.getDiagnoseInfo2()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseInfo2());
		}
		if (obj.getDiagnoseInfo3()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseInfo3());
		}
    }
}
