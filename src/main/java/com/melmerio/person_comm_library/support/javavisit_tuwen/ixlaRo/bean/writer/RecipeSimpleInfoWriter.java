/*
 * Serializes a RecipeSimpleInfo to a DataOutputStream in a fixed order: code, doctor id, recipe
 * date, then type. Each string is preceded by a presence flag.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.RecipeSimpleInfo;

import java.io.DataOutputStream;
import java.io.IOException;

public class RecipeSimpleInfoWriter {
	
	static public final void write(RecipeSimpleInfo src, DataOutputStream dst, int iVersion) throws IOException {
		// A null string becomes one false byte. A non-null "AB" becomes true, the two-byte length
		// 2, then the two bytes, for five bytes in all.
		if(src.getCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getCode());
		}
		if(src.getDoctorId() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDoctorId());
		}
		dst.writeLong(src.getRecipeDate());
		if(src.getType() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getType());
		}
	}
	
}
