/*
 * Writes a CheckListBean's code then name, each as a boolean presence flag followed by a writeUTF
 * string when non-null; readers must use the same order.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.CheckListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class CheckListBeanWriter{
    public static final void write(CheckListBean obj,DataOutputStream output,int protol)throws IOException{
		if (obj.getCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getCode());
		}
		if (obj.getName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getName());
		}
    }
}
