/*
 * Fills an existing CaseHistoryBean from a DataInputStream in one fixed field order. Each string
 * field is preceded by a boolean presence flag and is read with readUTF only when that flag is
 * true, while crTime is a long written with no flag. A false flag leaves its setter uncalled, so
 * the bean keeps whatever it held before. The stream must have been written in exactly this order,
 * or every read after the first difference is misaligned.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CaseHistoryBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Valueobject类 CaseHistoryBean 的Reader类。</p>
 */
public class CaseHistoryBeanReader {

	/**
	 * Holds no state, and read is static, so no instance is needed to use this class.
	 */
	public CaseHistoryBeanReader() {
		super();
	}

	/**
	 * Consumes exactly one bean's bytes and leaves the stream just after userPublishPathCode, so
	 * the caller can read the next value at once. A truncated stream ends in the EOFException that
	 * DataInputStream throws, possibly after some setters have already run.
	 */
	public static final void read(CaseHistoryBean obj, DataInputStream in) throws IOException {		
		  boolean b;
		
		  b = in.readBoolean();
		  if(b) { 
			  String applyId = in.readUTF();
			  obj.setApplyId(applyId); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String casePhoto = in.readUTF();
			  obj.setCasePhoto(casePhoto); 
		  }
		  // crTime has no flag: eight bytes are read on every call, so this field can never be
		  // skipped.
		  long crTime = in.readLong();
		  obj.setCrTime(crTime); 
		  b = in.readBoolean();
		  if(b) { 
			  String custom_diagnose = in.readUTF();
			  obj.setCustom_diagnose(custom_diagnose); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String deptName = in.readUTF();
			  obj.setDeptName(deptName); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnose_code = in.readUTF();
			  obj.setDiagnose_code(diagnose_code); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnose_code2 = in.readUTF();
			  obj.setDiagnose_code2(diagnose_code2); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnose_code3 = in.readUTF();
			  obj.setDiagnose_code3(diagnose_code3); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnose_info = in.readUTF();
			  obj.setDiagnose_info(diagnose_info); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnose_info2 = in.readUTF();
			  obj.setDiagnose_info2(diagnose_info2); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String diagnose_info3 = in.readUTF();
			  obj.setDiagnose_info3(diagnose_info3); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String doc_advise = in.readUTF();
			  obj.setDoc_advise(doc_advise); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String doctorId = in.readUTF();
			  obj.setDoctorId(doctorId); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String doctorName = in.readUTF();
			  obj.setDoctorName(doctorName); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String doctorPublishPathCode = in.readUTF();
			  obj.setDoctorPublishPathCode(doctorPublishPathCode); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String doctor_guidance = in.readUTF();
			  obj.setDoctor_guidance(doctor_guidance); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String hosName = in.readUTF();
			  obj.setHosName(hosName); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String illHistory = in.readUTF();
			  obj.setIllHistory(illHistory); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String mainDiag = in.readUTF();
			  obj.setMainDiag(mainDiag); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String pastHistory = in.readUTF();
			  obj.setPastHistory(pastHistory); 
		  }
		  b = in.readBoolean();
		  if(b) { 
			  String userPublishPathCode = in.readUTF();
			  obj.setUserPublishPathCode(userPublishPathCode); 
		  }

	}

}
