/*
 * Writes an ExaminationBean as a raw long followed by seven flagged strings. The long has no
 * presence flag and takes eight bytes; each string is a boolean, false for null, followed by a
 * writeUTF value when true.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.ExaminationBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class ExaminationBeanWriter{
    public static final void write(ExaminationBean obj,DataOutputStream output,int protol)throws IOException{
		output.writeLong(obj.getAddtime());
		// These measurement values are passed to writeUTF, so they are strings on the wire rather
		// than numbers; a reader gets back the exact text, including empty or non-numeric values.
		if (obj.getDiastolicPressure()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiastolicPressure());
		}
		if (obj.getPulse()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getPulse());
		}
		if (obj.getRespiratoryRate()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getRespiratoryRate());
		}
		if (obj.getResults()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getResults());
		}
		if (obj.getSugar()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getSugar());
		}
		if (obj.getSystolicPressure()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getSystolicPressure());
		}
		if (obj.getTemperature()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getTemperature());
		}
    }
}
