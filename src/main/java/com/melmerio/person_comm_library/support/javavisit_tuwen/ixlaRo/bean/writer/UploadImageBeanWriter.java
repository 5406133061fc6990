/*
 * Writes an UploadImageBean as an optional path string, then a four-byte status int with no flag,
 * then an optional prefix string, in that fixed order.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.UploadImageBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class UploadImageBeanWriter {
	public static final void write(UploadImageBean bean,DataOutputStream output, int protol)throws IOException  {
		if (bean.getImagsPath()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getImagsPath());
		}
		// The status sits between the two optional strings, so with both strings null the record
		// is 1 + 4 + 1 = 6 bytes.
		output.writeInt(bean.getStatus());
		if (bean.getUrlPre()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getUrlPre());
		}
	}
}
