/*
 * Fills a DoctorInitBean from five optional strings in the order beginTerm, diagnoseTerm, endTerm,
 * leaveInfo and parameter. Each is read with readUTF only after a true boolean flag, and a field
 * with a false flag keeps its previous value.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DoctorInitBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Valueobject类 DoctorInitBean 的Reader类。</p>
 */
public class DoctorInitBeanReader {

	public DoctorInitBeanReader() {
		super();
	}

	/**
	 * Every field is an optional string, so the shortest valid input is five false flag bytes.
	 */
	public static final void read(DoctorInitBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
		  b = in.readBoolean();
		  if(b) { 
			  String beginTerm = in.readUTF();
			  obj.setBeginTerm(beginTerm); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnoseTerm = in.readUTF();
			  obj.setDiagnoseTerm(diagnoseTerm); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String endTerm = in.readUTF();
			  obj.setEndTerm(endTerm); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String leaveInfo = in.readUTF();
			  obj.setLeaveInfo(leaveInfo); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String parameter = in.readUTF();
			  obj.setParameter(parameter); 
		  }

	}

}
