/*
 * Writes a RecipeInfoBean as a raw four-byte int followed by three flagged strings, each a boolean
 * that is false for null and, when true, a writeUTF value; a reader must follow this order.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.RecipeInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class RecipeInfoBeanWriter{
    public static final void write(RecipeInfoBean obj,DataOutputStream output,int protol)throws IOException{
		output.writeInt(obj.getDayCount());
		if (obj.getDiagnose()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnose());
		}
		if (obj.getRemark()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getRemark());
		}
		if (obj.getUsage()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getUsage());
		}
    }
}
