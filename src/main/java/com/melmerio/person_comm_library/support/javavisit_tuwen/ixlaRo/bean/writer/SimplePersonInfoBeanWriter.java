/*
 * Serializes a SimplePersonInfoBean in this order: flagged strings for age and apply id, the login
 * time as an eight-byte long, six more flagged strings, then the video consult and YiBao values as
 * unflagged ints.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SimplePersonInfoBeanWriter {
	
	static public final void write(SimplePersonInfoBean src, DataOutputStream dst, int iVersion) throws IOException {
		// Age is taken as a string, so it uses the same flag-plus-writeUTF path as the text
		// fields.
		if(src.getAge() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getAge());
		}
		if(src.getApplyId() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getApplyId());
		}
		// The login time sits between two strings and has no flag. A reader cannot skip it and
		// must take exactly eight bytes here.
		dst.writeLong(src.getLoginTime());
		if(src.getName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getName());
		}
		if(src.getPersonImg() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getPersonImg());
		}
		if(src.getSex() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getSex());
		}
		if(src.getSourceNote() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getSourceNote());
		}
		if(src.getTypeName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getTypeName());
		}
		if(src.getUserId() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getUserId());
		}
		dst.writeInt(src.getVideoConsult());
		dst.writeInt(src.getYiBao());
	}
	
}
