/*
 * Fills a TemplateHealthGuidanceBean from a binary stream as four optional strings in a fixed
 * order. Each is a presence flag followed, when set, by a length-prefixed string.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TemplateHealthGuidanceBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TemplateHealthGuidanceBeanReader {
    public final static void read(TemplateHealthGuidanceBean obj, DataInputStream in)throws IOException{		
		java.lang.String diagnoseCode ;
		java.lang.String diagnoseName ;
		java.lang.String doctorGuidance ;
		java.lang.String templateName ;
		
		if(in.readBoolean()){
		diagnoseCode = in.readUTF();
		obj.setDiagnoseCode(diagnoseCode);
		}
		
		
		if(in.readBoolean()){
		diagnoseName = in.readUTF();
		obj.setDiagnoseName(diagnoseName);
		}
		
		
		if(in.readBoolean()){
		doctorGuidance = in.readUTF();
		obj.setDoctorGuidance(doctorGuidance);
		}
		
		
		// templateName is the last field read, so any bytes after it stay in the stream for the
		// caller.
		if(in.readBoolean()){
		templateName = in.readUTF();
		obj.setTemplateName(templateName);
		}
		
		
		return ;
	}
}
