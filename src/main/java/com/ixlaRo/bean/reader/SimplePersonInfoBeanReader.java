/*
 * Fills a SimplePersonInfoBean from a binary stream: a bare int age first, then six strings, each
 * preceded by a presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SimplePersonInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimplePersonInfoBeanReader {
    public final static void read(SimplePersonInfoBean obj, DataInputStream in)throws IOException{		
		int age;
		java.lang.String applyId ;
		java.lang.String name ;
		java.lang.String personImg ;
		java.lang.String sex ;
		java.lang.String sourceNote ;
		java.lang.String userId ;
		
		// readInt takes four big-endian bytes; for example, 00 00 00 1E gives an age of 30.
		age = in.readInt();
		obj.setAge(age);
		
		// A flag byte of 0 skips the string entirely. Any nonzero byte causes a length-prefixed
		// UTF string to be read.
		if(in.readBoolean()){
		applyId = in.readUTF();
		obj.setApplyId(applyId);
		}
		
		
		if(in.readBoolean()){
		name = in.readUTF();
		obj.setName(name);
		}
		
		
		if(in.readBoolean()){
		personImg = in.readUTF();
		obj.setPersonImg(personImg);
		}
		
		
		if(in.readBoolean()){
		sex = in.readUTF();
		obj.setSex(sex);
		}
		
		
		if(in.readBoolean()){
		sourceNote = in.readUTF();
		obj.setSourceNote(sourceNote);
		}
		
		
		if(in.readBoolean()){
		userId = in.readUTF();
		obj.setUserId(userId);
		}
		
		
		return ;
	}
}
