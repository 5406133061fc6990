/*
 * Fills a TemplateDiagnoseBean from a binary stream as five optional strings in a row. Each is a
 * boolean presence flag followed, when true, by a modified-UTF-8 string.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TemplateDiagnoseBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TemplateDiagnoseBeanReader {
    public final static void read(TemplateDiagnoseBean obj, DataInputStream in)throws IOException{		
		java.lang.String content ;
		java.lang.String element ;
		java.lang.String name ;
		java.lang.String section ;
		java.lang.String warning ;
		
		// For example, the bytes 01 00 02 61 62 set content to "ab", while a single 00 leaves
		// content unset.
		if(in.readBoolean()){
		content = in.readUTF();
		obj.setContent(content);
		}
		
		
		if(in.readBoolean()){
		element = in.readUTF();
		obj.setElement(element);
		}
		
		
		if(in.readBoolean()){
		name = in.readUTF();
		obj.setName(name);
		}
		
		
		if(in.readBoolean()){
		section = in.readUTF();
		obj.setSection(section);
		}
		
		
		if(in.readBoolean()){
		warning = in.readUTF();
		obj.setWarning(warning);
		}
		
		
		return ;
	}
}
