/*
 * Fills a PersonInfoBean from an unflagged int age followed by ten flagged strings in a fixed
 * order, ending with userId and ypAllergic. Each string is read with readUTF only when its boolean
 * flag is true; otherwise the setter is skipped and the field keeps its prior value. Marriage
 * status is read as a string, not a boolean, so it uses the same flag-then-UTF layout as the other
 * fields.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PersonInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Valueobject类 PersonInfoBean 的Reader类。</p>
 */
public class PersonInfoBeanReader {

	public PersonInfoBeanReader() {
		super();
	}

	public static final void read(PersonInfoBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
		  // Shortest input: four bytes of age and ten false flags, fourteen bytes in all.
		  int age = in.readInt();
		  obj.setAge(age); 
		  b = in.readBoolean();
		  if(b) { 
			  String censusAddress = in.readUTF();
			  obj.setCensusAddress(censusAddress); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String dispensaryCode = in.readUTF();
			  obj.setDispensaryCode(dispensaryCode); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String isMarriage = in.readUTF();
			  obj.setIsMarriage(isMarriage); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String jobType = in.readUTF();
			  obj.setJobType(jobType); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String name = in.readUTF();
			  obj.setName(name); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String personImg = in.readUTF();
			  obj.setPersonImg(personImg); 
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
		  b = in.readBoolean();
		  if(b) { 
			  String userId = in.readUTF();
			  obj.setUserId(userId); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String ypAllergic = in.readUTF();
			  obj.setYpAllergic(ypAllergic); 
		  }

	}

}
