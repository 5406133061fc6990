/*
 * Fills a RecipeInfoBean from a binary stream. The stream holds a bare int day count, then the
 * diagnose, remark and usage strings, each behind a boolean presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RecipeInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RecipeInfoBeanReader {
    public final static void read(RecipeInfoBean obj, DataInputStream in)throws IOException{		
		int dayCount;
		java.lang.String diagnose ;
		java.lang.String remark ;
		java.lang.String usage ;
		
		dayCount = in.readInt();
		obj.setDayCount(dayCount);
		
		// A false flag uses up only that one byte and leaves the bean's current diagnose value as
		// it was.
		if(in.readBoolean()){
		diagnose = in.readUTF();
		obj.setDiagnose(diagnose);
		}
		
		
		if(in.readBoolean()){
		remark = in.readUTF();
		obj.setRemark(remark);
		}
		
		
		if(in.readBoolean()){
		usage = in.readUTF();
		obj.setUsage(usage);
		}
		
		
		return ;
	}
}
