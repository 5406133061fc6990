/*
 * Writes a DoctorInfoBean as one raw int followed by three String arrays in order. Each array is a
 * presence flag, then an int count, then a flag and optional writeUTF string per element, so null
 * elements survive the round trip.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.DoctorInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DoctorInfoBeanWriter{
    public static final void write(DoctorInfoBean obj,DataOutputStream output,int protol)throws IOException{
		output.writeInt(obj.getGuideHist());
		// A null array is one false byte, while an empty array is a true byte plus a four-byte
		// count of 0, so readers can tell them apart.
		if (obj.getBeginTerms()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeInt(obj.getBeginTerms().length);
			for (String b:obj.getBeginTerms()) {
				if (b==null) {
					output.writeBoolean(false);
				}else{
					output.writeBoolean(true);
					output.writeUTF(b);
				}
			}
		}
		if (obj.getDiagnoseTerms()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeInt(obj.getDiagnoseTerms().length);
			for (String b:obj.getDiagnoseTerms()) {
				if (b==null) {
					output.writeBoolean(false);
				}else{
					output.writeBoolean(true);
					output.writeUTF(b);
				}
			}
		}
		if (obj.getEndTerms()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeInt(obj.getEndTerms().length);
			for (String b:obj.getEndTerms()) {
				if (b==null) {
					output.writeBoolean(false);
				}else{
					output.writeBoolean(true);
					output.writeUTF(b);
				}
			}
		}
    }
}
