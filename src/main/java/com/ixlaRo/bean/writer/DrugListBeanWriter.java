/*
 * Writes a DrugListBean as five flagged strings in a fixed order: a boolean that is false for
 * null, then a writeUTF value only when the flag is true.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.DrugListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DrugListBeanWriter{
    public static final void write(DrugListBean obj,DataOutputStream output,int protol)throws IOException{
		if (obj.getCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getCode());
		}
		// Dosage and its unit are separate strings, each with its own flag, so either may be null
		// independently of the other.
		if (obj.getDosage()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDosage());
		}
		if (obj.getDosageUnit()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDosageUnit());
		}
		if (obj.getName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getName());
		}
		if (obj.getSpecialUsage()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getSpecialUsage());
		}
    }
}
