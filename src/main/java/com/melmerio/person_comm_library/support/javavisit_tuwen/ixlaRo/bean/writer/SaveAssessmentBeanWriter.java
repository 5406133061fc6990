/*
 * Writes a SaveAssessmentBean's content as a flagged UTF string, then its score as a four-byte
 * big-endian int.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.SaveAssessmentBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SaveAssessmentBeanWriter {
	
	static public final void write(SaveAssessmentBean src, DataOutputStream dst, int iVersion) throws IOException {
		if(src.getContent() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getContent());
		}
		// The score has no presence flag and is written every time.
		dst.writeInt(src.getScore());
	}
	
}
