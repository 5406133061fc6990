/*
 * Writes a PharmCategoryBean and, recursively, its child categories. Code and name are flagged
 * strings; the children are a flagged array with an int count, each element flagged and then
 * written by this same method, depth first.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.PharmCategoryBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class PharmCategoryBeanWriter{
    public static final void write(PharmCategoryBean obj,DataOutputStream output,int protol)throws IOException{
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
		if (obj.getPharmCategoryBeans()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeInt(obj.getPharmCategoryBeans().length);
			for (PharmCategoryBean b:obj.getPharmCategoryBeans()) {
				if (b==null) {
					output.writeBoolean(false);
				}else{
					output.writeBoolean(true);
					// Each child's full subtree is written before its next sibling; a bean
					// reachable from itself would recurse until the stack overflows.
					PharmCategoryBeanWriter.write(b,output,protol);
				}
			}
		}
    }
}
