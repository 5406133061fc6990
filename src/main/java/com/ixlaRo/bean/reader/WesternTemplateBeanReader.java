/*
 * Fills a WesternTemplateBean from a binary stream as four optional strings: diagnose code,
 * diagnose name, scope, then template name. Each is a presence flag followed, when set, by a
 * readUTF string.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.WesternTemplateBean;

import java.io.DataInputStream;
import java.io.IOException;

public class WesternTemplateBeanReader {
    public final static void read(WesternTemplateBean obj, DataInputStream in)throws IOException{		
		java.lang.String diagnoseCode ;
		java.lang.String diagnoseName ;
		java.lang.String scope ;
		java.lang.String templateName ;
	
		if(in.readBoolean()){
		diagnoseCode = in.readUTF();
		obj.setDiagnoseCode(diagnoseCode);
		}
		
		
		if(in.readBoolean()){
		diagnoseName = in.readUTF();
		obj.setDiagnoseName(diagnoseName);
		}
		
		
		// scope is read as free text, and its value is not checked against any allowed set.
		if(in.readBoolean()){
		scope = in.readUTF();
		obj.setScope(scope);
		}
		
		
		if(in.readBoolean()){
		templateName = in.readUTF();
		obj.setTemplateName(templateName);
		}
		
		
		return ;
	}
}
