/*
 * Serializes a UserLoginResBean as four optional strings, then four unflagged numbers (int, long,
 * int, int), then an optional array of chat messages. The array is written as a flag and a
 * four-byte element count. Each element then gets its own flag, followed, when that flag is set,
 * by the record ChatMsgBeanWriter produces.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginResBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class UserLoginResBeanWriter {
	public static final void write(UserLoginResBean bean,DataOutputStream output, int protol)throws IOException  {
		if (bean.getApplyId()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getApplyId());
		}
		if (bean.getDoctorId()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDoctorId());
		}
		if (bean.getDoctorName()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDoctorName());
		}
		if (bean.getHeadPic()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getHeadPic());
		}
		// These four numbers take 4 + 8 + 4 + 4 = 20 bytes whatever their values.
		output.writeInt(bean.getOver());
		output.writeLong(bean.getOverTime());
		output.writeInt(bean.getSpeak());
		output.writeInt(bean.getUnReadNum());
		if (bean.getChatMsgBeans()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			// A null array writes only a false flag, while an empty array writes true plus a count
			// of 0, so a reader can tell the two apart. Example: two elements with the second null
			// gives 1 + 4 + (1 + record) + 1 bytes.
			output.writeInt(bean.getChatMsgBeans().length);
			for (ChatMsgBean b:bean.getChatMsgBeans()) {
				// Null elements keep their slot, so the count still equals the number of element
				// flags that follow.
				if (b==null) output.writeBoolean(false); 
				else {
					output.writeBoolean(true);
					ChatMsgBeanWriter.write(b, output, protol);
				}
			}
		}
	}
}
