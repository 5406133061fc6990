/*
 * Fills a SimpleDoctorBean from a binary stream. Six strings come first, each behind a boolean
 * presence flag, then two bare ints and a bare boolean that are always read.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SimpleDoctorBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimpleDoctorBeanReader {
    public final static void read(SimpleDoctorBean obj, DataInputStream in)throws IOException{		
		java.lang.String deptname ;
		java.lang.String doctorId ;
		java.lang.String expert ;
		java.lang.String headPic ;
		java.lang.String name ;
		java.lang.String sex ;
		int test;
		int waitNum;
		boolean online;
		
		if(in.readBoolean()){
		deptname = in.readUTF();
		obj.setDeptname(deptname);
		}
		
		
		if(in.readBoolean()){
		doctorId = in.readUTF();
		obj.setDoctorId(doctorId);
		}
		
		
		if(in.readBoolean()){
		expert = in.readUTF();
		obj.setExpert(expert);
		}
		
		
		if(in.readBoolean()){
		headPic = in.readUTF();
		obj.setHeadPic(headPic);
		}
		
		
		if(in.readBoolean()){
		name = in.readUTF();
		obj.setName(name);
		}
		
		
		if(in.readBoolean()){
		sex = in.readUTF();
		obj.setSex(sex);
		}
		
		
		// Unflagged fields have no absent case. If the stream ends here, readInt throws
		// EOFException rather than leaving a default.
		test = in.readInt();
		obj.setTest(test);
		
		waitNum = in.readInt();
		obj.setWaitNum(waitNum);
		
		// This boolean is the value itself, not a presence flag, and it is the last byte the
		// method consumes.
		online = in.readBoolean();
		obj.setOnline(online);
		
		return ;
	}
}
