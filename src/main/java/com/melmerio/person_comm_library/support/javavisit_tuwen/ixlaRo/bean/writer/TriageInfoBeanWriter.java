/*
 * Serializes a TriageInfoBean as an optional message string, an optional nested doctor record, an
 * eight-byte time and an optional nested person record. Each nested record is written by its own
 * writer after a true flag.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.TriageInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TriageInfoBeanWriter {
	public static final void write(TriageInfoBean bean,DataOutputStream output, int protol)throws IOException  {
		if (bean.getApplyMsg()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getApplyMsg());
		}
		if (bean.getDoctorInfo()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			// protol is passed on unchanged, so nested writers see the same value as this one.
			SimpleDoctorBeanWriter.write(bean.getDoctorInfo(), output, protol);
		}
		// The time has no presence flag and always takes eight big-endian bytes.
		output.writeLong(bean.getMsgTime());
		if (bean.getPersonInfo()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			SimplePersonInfoBeanWriter.write(bean.getPersonInfo(), output, protol);
		}
	}
}
