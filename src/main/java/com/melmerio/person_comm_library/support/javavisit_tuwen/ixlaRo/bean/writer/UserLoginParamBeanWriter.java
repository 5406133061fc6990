/*
 * Writes a UserLoginParamBean as four flag-prefixed optional strings, followed by the user type as
 * a plain four-byte int.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.UserLoginParamBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class UserLoginParamBeanWriter {
	/**
	 * Every string goes through writeUTF, which throws UTFDataFormatException when its encoded
	 * form exceeds 65535 bytes. By then its true flag is already in the stream and is not undone.
	 */
	public static final void write(UserLoginParamBean bean,DataOutputStream output, int protol)throws IOException  {
		if (bean.getLoginName()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getLoginName());
		}
		if (bean.getLoginTime()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getLoginTime());
		}
		if (bean.getToken()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getToken());
		}
		if (bean.getUserId()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getUserId());
		}
		// This is the last field, so with all strings null the record is four one-byte flags plus
		// four bytes, 8 bytes in total.
		output.writeInt(bean.getUserType());
	}
}
