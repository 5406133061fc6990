/*
 * Fills a DiagnoseBean from seven optional strings in a fixed order: customDiagnose, the three
 * diagnose codes, then the three diagnose infos. Each string is guarded by a boolean flag, and a
 * false flag skips the readUTF and leaves that field untouched.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DiagnoseBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Valueobject类 DiagnoseBean 的Reader类。</p>
 */
public class DiagnoseBeanReader {

	public DiagnoseBeanReader() {
		super();
	}

	/**
	 * Example: the bytes 00, 01, 00 02 'A' '1' followed by five 00 bytes set only diagnoseCode, to
	 * "A1", and consume eleven bytes.
	 */
	public static final void read(DiagnoseBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
		  b = in.readBoolean();
		  if(b) { 
			  String customDiagnose = in.readUTF();
			  obj.setCustomDiagnose(customDiagnose); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnoseCode = in.readUTF();
			  obj.setDiagnoseCode(diagnoseCode); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnoseCode2 = in.readUTF();
			  obj.setDiagnoseCode2(diagnoseCode2); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnoseCode3 = in.readUTF();
			  obj.setDiagnoseCode3(diagnoseCode3); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnoseInfo = in.readUTF();
			  obj.setDiagnoseInfo(diagnoseInfo); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnoseInfo2 = in.readUTF();
			  obj.setDiagnoseInfo2(diagnoseInfo2); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnoseInfo3 = in.readUTF();
			  obj.setDiagnoseInfo3(diagnoseInfo3); 
		  }

	}

}
