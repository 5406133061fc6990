/*
 * Writes a HistoryVisitBean as a raw int, four flagged strings and a raw long, in that order. The
 * numeric values have no presence flag; each string is a boolean that is false for null, followed
 * by a writeUTF value when true.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.HistoryVisitBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class HistoryVisitBeanWriter{
    public static final void write(HistoryVisitBean obj,DataOutputStream output,int protol)throws IOException{
		output.writeInt(obj.getAge());
		if (obj.getDiagnoseInfo()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseInfo());
		}
		if (obj.getName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getName());
		}
		if (obj.getPhone()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getPhone());
		}
		if (obj.getSex()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getSex());
		}
		output.writeLong(obj.getVisitTime());
    }
}
