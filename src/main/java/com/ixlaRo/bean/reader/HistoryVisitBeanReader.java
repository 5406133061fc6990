/*
 * Fills a HistoryVisitBean from an unflagged int age, then four flagged strings (diagnoseInfo,
 * name, phone, sex), and finally an unflagged long visitTime.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.HistoryVisitBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Valueobject类 HistoryVisitBean 的Reader类。</p>
 */
public class HistoryVisitBeanReader {

	public HistoryVisitBeanReader() {
		super();
	}

	public static final void read(HistoryVisitBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
		  int age = in.readInt();
		  obj.setAge(age); 
		  b = in.readBoolean();
		  if(b) { 
			  String diagnoseInfo = in.readUTF();
			  obj.setDiagnoseInfo(diagnoseInfo); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String name = in.readUTF();
			  obj.setName(name); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String phone = in.readUTF();
			  obj.setPhone(phone); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String sex = in.readUTF();
			  obj.setSex(sex); 
		  }
  		  // visitTime comes last and has no flag, so the shortest input is sixteen bytes: four for
  		  // age, four false flags and eight for visitTime.
  		  long visitTime = in.readLong();
		  obj.setVisitTime(visitTime); 

	}

}
