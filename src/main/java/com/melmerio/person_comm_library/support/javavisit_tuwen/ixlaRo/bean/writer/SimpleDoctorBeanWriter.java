/*
 * Serializes a SimpleDoctorBean as nine strings in a fixed order, each behind a presence flag,
 * then two ints and a boolean with no flags. Anything reading the stream must consume the fields
 * in exactly this order.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SimpleDoctorBeanWriter {
	
	/**
	 * src must not be null, because the first getter call would throw NullPointerException.
	 */
	static public final void write(SimpleDoctorBean src, DataOutputStream dst, int iVersion) throws IOException {
		// writeUTF uses a two-byte length prefix. A string whose encoded form passes 65535 bytes
		// makes it throw UTFDataFormatException after the earlier fields are already written.
		if(src.getDeptCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDeptCode());
		}
		if(src.getDeptname() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDeptname());
		}
		if(src.getDoctorId() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDoctorId());
		}
		if(src.getExpert() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getExpert());
		}
		if(src.getHeadPic() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getHeadPic());
		}
		if(src.getHospital() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getHospital());
		}
		if(src.getLanguage() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getLanguage());
		}
		if(src.getName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getName());
		}
		if(src.getSex() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getSex());
		}
		// Each trailing int takes four bytes and the online flag takes one, so these three fields
		// always add nine bytes.
		dst.writeInt(src.getTest());
		dst.writeInt(src.getWaitNum());
		dst.writeBoolean(src.isOnline());
	}
	
}
